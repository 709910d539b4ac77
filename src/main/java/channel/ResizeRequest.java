/*
 * An immutable resize of the platform view viewId to a new logical width and height; no position
 * is carried.
 */
package channel;

/**
 * A request to resize a platform view, in logical pixels.
 */
public final class ResizeRequest {
    public final int viewId;
    public final double logicalWidth;
    public final double logicalHeight;

    public ResizeRequest(int viewId, double logicalWidth, double logicalHeight) {
        this.viewId = viewId;
        this.logicalWidth = logicalWidth;
        this.logicalHeight = logicalHeight;
    }
}
