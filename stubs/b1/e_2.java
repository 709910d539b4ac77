// Stand-in for the Compose drag-and-drop node: attachment, session target, owner and bounds.
package b1;

public class e_2 implements u1.x1_2, java.util.function.LongPredicate {
    /** Attached. */
    public boolean L = true;
    /** Target of the current session. */
    public d_2 N;
    /** The host view owning the node. */
    public Object owner;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public e_2(Object owner, float left, float top, float right, float bottom) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Whether the bounds contain the packed position (two floats, x high, y low). */
    @Override
    public boolean test(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        return x >= left && x < right && y >= top && y < bottom;
    }
}
