// Stand-in for the Compose foundation padding values with start, top, end and bottom in dp.
package z;

public class m0_2 implements l0_2 {
    public final float start;
    /** Top. */
    public final float b;
    public final float end;
    public final float bottom;

    public m0_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.b = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** The left padding for the layout direction. */
    public float a(m2.j_2 direction) {
        return direction == m2.j_2.Ltr ? start : end;
    }
}
