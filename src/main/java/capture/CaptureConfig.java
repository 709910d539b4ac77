package capture;

import android.graphics.Paint;

/**
 * Settings of a view capture.
 */
public class CaptureConfig {
    /** Paint used to draw copied surface pixels into the capture. */
    public final Paint surfacePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
}
