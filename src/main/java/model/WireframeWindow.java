/*
 * Immutable record of one recorded window. The bounds Rect and the views list are stored by
 * reference, so changing either afterwards changes the window.
 */
package model;

import android.graphics.Rect;

import java.util.List;

/**
 * One window of a Wireframe: its root view's id, when it was recorded, its bounds on screen, the
 * display rotation, the scale of the recorded coordinates, and its views.
 */
public final class WireframeWindow {
    public final String id;
    public final long timestamp;
    public final Rect bounds;
    public final int rotation;
    public final int scale;
    public final List views;

    public WireframeWindow(String id, long timestamp, Rect bounds, int rotation, int scale, List views) {
        this.id = id;
        this.timestamp = timestamp;
        this.bounds = bounds;
        this.rotation = rotation;
        this.scale = scale;
        this.views = views;
    }

    /**
     * The text form lists id, timestamp, bounds and views; rotation and scale are left out.
     */
    public String toString() {
        return "WireframeWindow(id=" + id + ", timestamp=" + timestamp + ", bounds=" + bounds + ", views=" + views + ")";
    }
}
