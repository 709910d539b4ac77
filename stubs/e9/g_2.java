// Stand-in for an item group: the values by key (d) and the values common to all keys (b).
package e9;

public class g_2 {
    public Object d;
    public Object b;

    public g_2(Object d, Object b) {
        this.d = d;
        this.b = b;
    }
}
