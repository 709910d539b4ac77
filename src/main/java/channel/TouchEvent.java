/*
 * An immutable record of one touch for the platform view viewId: down and event times as longs, an
 * action code, a logical position kept as doubles without rounding, and the meta state.
 */
package channel;

/**
 * A touch sent to a platform view; coordinates are in logical pixels.
 */
public final class TouchEvent {
    public final int viewId;
    public final long downTime;
    public final long eventTime;
    public final int action;
    public final double x;
    public final double y;
    public final int metaState;

    public TouchEvent(int viewId, long downTime, long eventTime, int action, double x, double y, int metaState) {
        this.viewId = viewId;
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.action = action;
        this.x = x;
        this.y = y;
        this.metaState = metaState;
    }
}
