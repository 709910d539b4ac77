// Stand-in for the Compose material pull-refresh indicator scale (progress clamped to 0..1).
package j0;

public final class s0_2 {
    private s0_2() {
    }

    public static float d(f1.d0_2 layer, float progress) {
        return Math.max(0f, Math.min(1f, progress));
    }

    public static float e(f1.d0_2 layer, float progress) {
        return Math.max(0f, Math.min(1f, progress));
    }
}
