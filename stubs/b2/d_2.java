// Stand-in for a range of an annotated string: its item (a), start (b) and end (c).
package b2;

public class d_2 {
    public final Object a;
    public final int b;
    public final int c;

    public d_2(Object a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
