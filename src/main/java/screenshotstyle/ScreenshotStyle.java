/*
 * Immutable set of eight display values for a screenshot, all set in the constructor and never
 * changed afterwards.
 */
package screenshotstyle;

/**
 * How a screenshot is shown: its scale and offset, the corner and blur radii, the mask colour,
 * the encoding quality and the opacity.
 */
public final class ScreenshotStyle {
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final float cornerRadius;
    public final float blurRadius;
    public final int maskColor;
    public final int quality;
    public final float alpha;

    /**
     * Arguments are stored exactly as given with no range checks, so any clamping of alpha,
     * quality or radii has to happen before construction.
     */
    public ScreenshotStyle(float scale, float offsetX, float offsetY, float cornerRadius, float blurRadius,
            int maskColor, int quality, float alpha) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cornerRadius = cornerRadius;
        this.blurRadius = blurRadius;
        this.maskColor = maskColor;
        this.quality = quality;
        this.alpha = alpha;
    }
}
