/*
 * Counts down pixel copies of surfaces drawn into one shared canvas. expect sets how many copies
 * to wait for, and each onCopied draws a successful copy at its offset, recycles the bitmap and
 * lowers the count. The copy that brings the count to zero releases the barrier, so expect must
 * run before the first copy arrives.
 */
package callback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.PixelCopy;

import app.overlay.CountingBarrier;

import capture.CaptureConfig;

import platform.bridge.PlatformBridge;

/**
 * Draws each copied surface into the capture canvas and releases the barrier once the last
 * expected copy has been drawn.
 */
public final class CopyCallback {
    public final CaptureConfig config;
    public final CountingBarrier barrier;
    public final Canvas canvas;
    public final PlatformBridge capturer;
    public final int kind;
    private int remaining;

    public CopyCallback(CaptureConfig config, CountingBarrier barrier, Canvas canvas, PlatformBridge capturer, int kind) {
        this.config = config;
        this.barrier = barrier;
        this.canvas = canvas;
        this.capturer = capturer;
        this.kind = kind;
    }

    /** Sets the number of copies to wait for; with none the barrier is released at once. */
    public synchronized void expect(int copies) {
        remaining = copies;
        if (copies == 0) barrier.release();
    }

    public void onCopied(Bitmap bitmap, int left, int top, int result) {
        synchronized (this) {
            // Failed copies leave their area as the view draw left it.
            if (result == PixelCopy.SUCCESS) {
                canvas.drawBitmap(bitmap, left, top, config.surfacePaint);
            }
            bitmap.recycle();
            // Example: after expect(2), the first copy leaves remaining at 1 and returns, and the
            // second reaches 0 and falls through to the release.
            if (--remaining > 0) return;
        }
        // The release runs after the monitor is left, so the barrier is never released while this
        // lock is held.
        barrier.release();
    }
}
