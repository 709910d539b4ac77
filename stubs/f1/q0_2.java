// Stand-in for the Compose UI reusable graphics-layer scope: the layer properties a block sets.
package f1;

public class q0_2 implements d0_2 {
    /** Layer size (packed width, height floats). */
    public long R;
    public float alpha = 1f;
    public boolean clip;
    public float scaleX = 1f;
    public float scaleY = 1f;
    /** Packed transform origin; the centre by default. */
    public long transformOrigin = androidx.compose.ui.graphics.a_2.g(0.5f, 0.5f);

    public void a(float value) {
        alpha = value;
    }

    public void d(boolean value) {
        clip = value;
    }

    public void e(float value) {
        scaleX = value;
    }

    public void f(float value) {
        scaleY = value;
    }

    public void g(long value) {
        transformOrigin = value;
    }
}
