// Stand-in for the Compose UI size helpers (width, height as two floats in one long).
package e1;

public final class f_2 {
    private f_2() {
    }

    /** The height of a packed size. */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
