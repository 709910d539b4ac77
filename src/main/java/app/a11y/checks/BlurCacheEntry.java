/*
 * A value holding one BitmapBlur result together with every input it depended on: the source
 * rectangle, two flags, a hash of the paint and the bitmap's generation id. All fields are final,
 * so an entry describes exactly one computation. A bitmap's generation id changes whenever its
 * pixels change, so comparing it shows whether the blurred pixels are still current.
 */
package app.a11y.checks;

import app.overlay.ColorGrid;

/**
 * The last grid BitmapBlur computed for a bitmap, with the arguments and bitmap generation it was
 * computed for.
 */
public final class BlurCacheEntry {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final boolean scaleToGrid;
    public final int paintHash;
    public final boolean subsample;
    public final int generationId;
    public final ColorGrid result;

    public BlurCacheEntry(int left, int top, int right, int bottom, boolean scaleToGrid, int paintHash, boolean subsample, int generationId, ColorGrid result) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scaleToGrid = scaleToGrid;
        this.paintHash = paintHash;
        this.subsample = subsample;
        this.generationId = generationId;
        this.result = result;
    }
}
