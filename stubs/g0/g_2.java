// Stand-in for a two-way choice: b when c is set, else a.
package g0;

public class g_2 {
    public final Object a;
    public final Object b;
    public final boolean c;

    public g_2(Object a, Object b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
