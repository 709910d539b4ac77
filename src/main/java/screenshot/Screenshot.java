/*
 * Immutable record of a captured screen region and its capture time; a null bitmap marks a blank
 * capture.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A picture of the screen area bounds, taken at timestamp. A blank screenshot has no bitmap.
 */
public final class Screenshot {
    /** The encoding listeners use for the bitmap: Bitmap.CompressFormat's ordinal. */
    public static int format = Bitmap.CompressFormat.JPEG.ordinal();

    public final Rect bounds;
    public final long timestamp;
    public final Bitmap bitmap;

    public Screenshot(Rect bounds, long timestamp, Bitmap bitmap) {
        this.bounds = bounds;
        this.timestamp = timestamp;
        this.bitmap = bitmap;
    }

    /**
     * Reports only whether the bitmap is null instead of printing it, so the string stays short
     * whatever the image size.
     */
    public String toString() {
        return "Screenshot(bounds=" + bounds + ", timestamp=" + timestamp + ", blank=" + (bitmap == null) + ")";
    }
}
