// Stand-in for the Compose UI transform-origin packing (pivot x, y as two floats in one long).
package androidx.compose.ui.graphics;

public final class a_2 {
    private a_2() {
    }

    public static long g(float pivotX, float pivotY) {
        return ((long) Float.floatToRawIntBits(pivotX) << 32) | (Float.floatToRawIntBits(pivotY) & 0xFFFFFFFFL);
    }
}
