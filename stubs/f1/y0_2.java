// Stand-in for the Compose UI transform origin (TransformOrigin: pivot x, y as two floats in one long).
package f1;

public final class y0_2 {
    /** The centre, (0.5, 0.5). */
    public static final long b = androidx.compose.ui.graphics.a_2.g(0.5f, 0.5f);

    public final long a;

    public y0_2(long packed) {
        this.a = packed;
    }
}
