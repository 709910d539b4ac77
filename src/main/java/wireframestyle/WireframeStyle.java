/*
 * Immutable bundle of drawing parameters for a wireframe, with no logic of its own.
 */
package wireframestyle;

/**
 * How a wireframe is drawn: its offset and scale on each axis, its rotation, the colour of masked
 * items, the corner radius of views, and the border and background colours.
 */
public final class WireframeStyle {
    public final float offsetX;
    /**
     * The scales are ints, while the offsets, rotation and corner radius are floats.
     */
    public final int scaleX;
    public final float offsetY;
    public final int scaleY;
    public final float rotation;
    /**
     * maskColor, borderColor and backgroundColor are colours packed into ints.
     */
    public final int maskColor;
    public final float cornerRadius;
    public final int borderColor;
    public final int backgroundColor;

    public WireframeStyle(float offsetX, int scaleX, float offsetY, int scaleY, float rotation,
            int maskColor, float cornerRadius, int borderColor, int backgroundColor) {
        this.offsetX = offsetX;
        this.scaleX = scaleX;
        this.offsetY = offsetY;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.maskColor = maskColor;
        this.cornerRadius = cornerRadius;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
    }
}
