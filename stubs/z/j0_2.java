// Stand-in for the Compose foundation offset node (x, y in dp; O places relative to the layout direction).
package z;

public class j0_2 {
    public float M;
    public float N;
    public boolean O;

    public j0_2(float x, float y, boolean rtlAware) {
        M = x;
        N = y;
        O = rtlAware;
    }
}
