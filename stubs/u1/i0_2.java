// Stand-in for the Compose UI layout node: the properties the node setters write.
package u1;

public class i0_2 {
    public Object measurePolicy;
    public Object locals;
    public Object modifier;
    public int keyHash;
}
