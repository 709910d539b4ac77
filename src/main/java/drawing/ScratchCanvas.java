/*
 * A Canvas made with no bitmap, so drawing needs setBitmap first; users is only stored.
 */
package drawing;

import android.graphics.Canvas;

/**
 * A plain canvas reused for off-screen drawing; callers set its bitmap before each use.
 */
public class ScratchCanvas extends Canvas {
    /** Number of users the canvas was made for; it holds no other state. */
    public final int users;

    public ScratchCanvas(int users) {
        this.users = users;
    }
}
