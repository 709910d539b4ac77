// Stand-in for the Compose packing helper: two ints in one long (x high, y low).
package h4;

public final class d_2 {
    private d_2() {
    }

    public static long c(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
