// Stand-in for the Compose UI semantics action keys; b is the click action.
package z1;

public final class h_2 {
    public static final p_2 b = new p_2("OnClick");

    private h_2() {
    }
}
