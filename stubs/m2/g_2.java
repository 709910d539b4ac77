// Stand-in for the Compose UI integer offset (IntOffset, x in the high and y in the low 32 bits).
package m2;

public final class g_2 {
    public final long a;

    public g_2(long packed) {
        this.a = packed;
    }

    /** The y part. */
    public static int b(long packed) {
        return (int) packed;
    }

    /** Sum of two offsets. */
    public static long d(long first, long second) {
        return h4.d_2.c((int) (first >> 32) + (int) (second >> 32), (int) first + (int) second);
    }
}
