/*
 * Keeps a queue of root views with their screen bounds and hidden parts, and capture composes them
 * into one bitmap covering a screen area. The view capturer draws each entry into its own window
 * bitmap, which is copied onto the shared canvas at its offset from the area and then recycled;
 * the entry's hidden views and rectangles are then filled with the mask color. Extra mask
 * rectangles are painted after every entry, and the queue is emptied on every call, so each
 * capture uses only what was enqueued since the last one.
 */
package capturing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import capture.CaptureConfig;
import capture.CaptureSession;

import platform.bridge.PlatformBridge;

import screenshot.Screenshot;

import shared.SharedSource;

import snapshot.ViewCapturer;

/**
 * Takes the screenshots of WIREFRAME_SCREENSHOT: the windows of a batch's wireframe wait in queue,
 * and capture draws them, bottom first, into one picture of the screen through the view capture
 * (SurfaceView content included), with their hidden areas painted over.
 */
public final class ScreenshotRecorder {
    public final SharedSource source;
    /** Entries waiting for the next capture, in recording order. */
    public final LinkedList queue = new LinkedList();
    /**
     * One capturer and one config serve every capture; only the session handed to the capturer
     * changes per call.
     */
    private final ViewCapturer capturer = new PlatformBridge(11, 0);
    private final CaptureConfig config = new CaptureConfig();

    public ScreenshotRecorder(SharedSource source) {
        this.source = source;
    }

    /**
     * A root view to draw, where it is on screen, and the views or screen rectangles inside it
     * whose area is painted over.
     */
    public static final class Entry {
        public final View root;
        public final Rect bounds;
        public final ArrayList hidden;

        public Entry(View root, Rect bounds, List hidden) {
            this.root = root;
            this.bounds = bounds;
            // Copies the hidden list, so later changes to the caller's list do not reach a queued
            // entry; ViewAction edits this copy.
            this.hidden = new ArrayList(hidden);
        }
    }

    /** Replaces any waiting entry of the same root. */
    public void enqueue(View root, Rect bounds, List hidden) {
        // An older entry of the same root is removed and the new one appended, so a re-enqueued
        // root moves to the end, where it is drawn last and lands on top; roots compare by
        // identity.
        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            if (((Entry) iterator.next()).root == root) {
                iterator.remove();
            }
        }
        queue.addLast(new Entry(root, bounds, hidden));
    }

    public void reset() {
        queue.clear();
    }

    /**
     * Draws the waiting entries into one screenshot of area at timestamp, paints masks (screen
     * rectangles) and the hidden views over in maskColor, and empties the queue. Null when nothing
     * waits or the area is empty.
     */
    public Screenshot capture(Rect area, long timestamp, List masks, int maskColor) {
        // An empty area has zero or negative width or height, which Bitmap.createBitmap rejects;
        // the queue is still cleared so stale entries do not carry over to the next capture.
        if (queue.isEmpty() || area.isEmpty()) {
            queue.clear();
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(maskColor);
        // One location array is reused for every hidden view, since getLocationOnScreen overwrites
        // both slots each time.
        int[] location = new int[2];
        CaptureSession session = new CaptureSession(String.valueOf(timestamp));
        for (Object item : queue) {
            Entry entry = (Entry) item;
            Bitmap window = Bitmap.createBitmap(entry.bounds.width(), entry.bounds.height(), Bitmap.Config.ARGB_8888);
            capturer.captureView(entry.root, config, session, window);
            // Screen coordinates become bitmap coordinates: with an area at left 100, top 50 and
            // bounds at left 160, top 250, the window lands at (60, 200).
            canvas.drawBitmap(window, entry.bounds.left - area.left, entry.bounds.top - area.top, null);
            window.recycle();
            for (Object hidden : entry.hidden) {
                Rect rect;
                // Hidden views are measured at capture time, so a view that moved since enqueue is
                // masked where it is now; plain rectangles are copied so the offset does not
                // change the stored one.
                if (hidden instanceof View) {
                    View view = (View) hidden;
                    view.getLocationOnScreen(location);
                    rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                } else {
                    rect = new Rect((Rect) hidden);
                }
                rect.offset(-area.left, -area.top);
                canvas.drawRect(rect, paint);
            }
        }
        // Masks are painted after all entries, so they cover every window drawn here.
        if (masks != null) {
            for (Object mask : masks) {
                Rect rect = new Rect((Rect) mask);
                rect.offset(-area.left, -area.top);
                canvas.drawRect(rect, paint);
            }
        }
        queue.clear();
        return new Screenshot(new Rect(area), timestamp, bitmap);
    }
}
