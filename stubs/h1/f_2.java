// Stand-in for the Compose UI draw-scope helpers (drawPath and friends with default arguments).
package h1;

public final class f_2 {
    private f_2() {
    }

    /** Draws path filled with brush into scope; style and mask stand for the defaulted arguments. */
    public static void t(u1.f0_2 scope, f1.n0_2 path, f1.p_2 brush, Object style, int mask) {
        scope.drawn.add(new Object[] {path, brush});
    }

    /**
     * Draws a rectangle filled with brush at topLeft with size; mask marks the defaulted arguments
     * (bit 3: alpha, which then is 1).
     */
    public static void N(u1.f0_2 scope, f1.p_2 brush, long topLeft, long size, float alpha, l6.e_2 style, int mask) {
        scope.drawn.add(new Object[] {"rect", brush, topLeft, size, (mask & 8) != 0 ? 1f : alpha, style});
    }
}
