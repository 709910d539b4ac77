/*
 * Holds the list of per-pointer changes of a touch event exactly as given, without copying it.
 */
package input;

import java.util.List;

/**
 * One touch event: the changes of its pointers.
 */
public final class TouchEvent {
    public final List<TouchChange> changes;

    public TouchEvent(List<TouchChange> changes) {
        this.changes = changes;
    }
}
