// Stand-in for the Compose animation exit transition data.
package t;

public class e0_2 {
    public final Object a;

    public e0_2(Object a) {
        this.a = a;
    }
}
