// Stand-in for the Compose UI loaded font family (holds its typeface).
package f2;

public class o_2 {
    public final Object b;

    public o_2(Object typeface) {
        this.b = typeface;
    }
}
