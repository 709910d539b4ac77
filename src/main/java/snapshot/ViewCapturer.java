/*
 * Contract for drawing a view, including its surfaces, into a bitmap supplied by the caller under
 * a given configuration and session.
 */
package snapshot;

import android.graphics.Bitmap;
import android.view.View;

import capture.CaptureConfig;
import capture.CaptureSession;

/**
 * Draws a view, and the surfaces inside it, into a bitmap.
 */
public interface ViewCapturer {
    void captureView(View view, CaptureConfig config, CaptureSession session, Bitmap bitmap);
}
