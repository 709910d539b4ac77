/*
 * Keeps released Canvas objects in an unbounded stack that is guarded by its own lock. obtain
 * reuses the most recently recycled canvas or makes a new one, and recycle detaches the bitmap
 * before pooling, so no pooled canvas holds a bitmap.
 */
package graphics;

import android.graphics.Canvas;

import java.util.ArrayDeque;

/**
 * Reuses Canvas objects across captures.
 */
public final class CanvasPool {
    private static final ArrayDeque<Canvas> pool = new ArrayDeque<>();

    private CanvasPool() {
    }

    public static Canvas obtain() {
        synchronized (pool) {
            Canvas canvas = pool.poll();
            return canvas != null ? canvas : new Canvas();
        }
    }

    /** Detaches the canvas from its bitmap and keeps it for the next obtain. */
    public static void recycle(Canvas canvas) {
        // The canvas belongs to the caller until it is pushed, and it must not be used after
        // recycle.
        canvas.setBitmap(null);
        synchronized (pool) {
            pool.push(canvas);
        }
    }
}
