/*
 * An immutable description of one platform view to create: its id, its registered type, its
 * logical size and offset, its layout direction, its display mode and its opaque creation params.
 */
package channel;

/**
 * A request to create a platform view. Sizes and offsets are in logical pixels.
 */
public final class CreationRequest {
    public final int viewId;
    public final String viewType;
    public final double logicalWidth;
    public final double logicalHeight;
    public final double logicalTop;
    public final double logicalLeft;
    /** Layout direction: 0 (LTR) or 1 (RTL). */
    public final int direction;
    /** 2 asks for hybrid composition only. */
    public final int displayMode;
    public final Object params;

    /**
     * Takes top and left before width and height, unlike the field order, so callers that pass
     * arguments by position must give the offset first.
     */
    public CreationRequest(int viewId, String viewType, double logicalTop, double logicalLeft, double logicalWidth,
                           double logicalHeight, int direction, int displayMode, Object params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.logicalTop = logicalTop;
        this.logicalLeft = logicalLeft;
        this.logicalWidth = logicalWidth;
        this.logicalHeight = logicalHeight;
        this.direction = direction;
        this.displayMode = displayMode;
        this.params = params;
    }
}
