// Stand-in for a Compose static helper bag (offset packing, changed flags, modifier materialising).
package yc;

public final class y_2 {
    private y_2() {
    }

    /** Packs two floats into one long (x high, y low). */
    public static long f(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The changed flags a restarted group is called with; the stand-in passes them on as they are. */
    public static int s0(int flags) {
        return flags;
    }

    /** The modifier as the composer applies it; the stand-in has no composed modifiers to expand. */
    public static Object O(m0.p_2 composer, Object modifier) {
        return modifier;
    }
}
