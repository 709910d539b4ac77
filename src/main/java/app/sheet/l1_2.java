/*
 * Tracks a bottom sheet's visibility, starting shown, and changes it only through settle.
 */
package app.sheet;

/**
 * A bottom sheet's state: whether it is shown, and the velocity of its last settle.
 */
public class l1_2 {
    public boolean visible = true;
    public float settleVelocity;

    /** Settles the sheet after a drag: a downward fling (positive velocity) hides it, any other keeps it shown. */
    public void settle(float velocity) {
        settleVelocity = velocity;
        // Zero counts as not downward, so a drag that stops keeps the sheet visible.
        visible = velocity <= 0f;
    }
}
