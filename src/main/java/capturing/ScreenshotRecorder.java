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

import screenshot.Screenshot;

import shared.SharedSource;

/**
 * Takes the screenshots of WIREFRAME_SCREENSHOT: the root views recorded in a batch wait in queue,
 * and capture draws them, bottom first, into one picture of the screen, with their hidden areas
 * painted over.
 */
public final class ScreenshotRecorder {
    public final SharedSource source;
    /** Entries waiting for the next capture, in recording order. */
    public final LinkedList queue = new LinkedList();

    public ScreenshotRecorder(SharedSource source) {
        this.source = source;
    }

    /**
     * A root view to draw, where it is on screen, and the views inside it whose area is painted
     * over.
     */
    public static final class Entry {
        public final View root;
        public final Rect bounds;
        public final ArrayList hidden;

        public Entry(View root, Rect bounds, List hidden) {
            this.root = root;
            this.bounds = bounds;
            this.hidden = new ArrayList(hidden);
        }
    }

    /** Replaces any waiting entry of the same root. */
    public void enqueue(View root, Rect bounds, List hidden) {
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
        if (queue.isEmpty() || area.isEmpty()) {
            queue.clear();
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(maskColor);
        int[] location = new int[2];
        for (Object item : queue) {
            Entry entry = (Entry) item;
            int save = canvas.save();
            canvas.translate(entry.bounds.left - area.left, entry.bounds.top - area.top);
            entry.root.draw(canvas);
            canvas.restoreToCount(save);
            for (Object view : entry.hidden) {
                View hidden = (View) view;
                hidden.getLocationOnScreen(location);
                canvas.drawRect(location[0] - area.left, location[1] - area.top,
                        location[0] - area.left + hidden.getWidth(), location[1] - area.top + hidden.getHeight(), paint);
            }
        }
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
