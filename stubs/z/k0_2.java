// Stand-in for the Compose foundation second offset node (x, y in dp; Q places relative to the layout direction).
package z;

public class k0_2 {
    public float M;
    public float N;
    public boolean Q;

    public k0_2(float x, float y, boolean rtlAware) {
        M = x;
        N = y;
        Q = rtlAware;
    }
}
