// Stand-in for the Compose UI immutable typeface result (the typeface and whether it may be cached).
package f2;

public class x_2 extends y_2 {
    public final Object a;
    public final boolean b;

    public x_2(Object typeface, boolean cacheable) {
        this.a = typeface;
        this.b = cacheable;
    }
}
