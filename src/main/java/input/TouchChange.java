/*
 * Immutable record of whether one pointer is down, fixed at construction and read through
 * isPressed.
 */
package input;

/**
 * The state of one pointer in a touch event.
 */
public final class TouchChange {
    private final boolean pressed;

    public TouchChange(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressed() {
        return pressed;
    }
}
