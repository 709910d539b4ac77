/*
 * Immutable shape that stands in for an element, with a colour, a rect and flags for text and
 * opacity.
 */
package wireframe;

import android.graphics.Rect;

import app.overlay.ColorGrid;

/**
 * A placeholder shape of a Flutter or Compose element: text or not, its colour, its rect and
 * whether it hides what lies under it.
 */
public final class WireframeSkeleton {
    public final boolean isText;
    public final ColorGrid color;
    /**
     * rect is stored as given, and Rect is mutable.
     */
    public final Rect rect;
    public final boolean opaque;

    public WireframeSkeleton(boolean isText, ColorGrid color, Rect rect, boolean opaque) {
        this.isText = isText;
        this.color = color;
        this.rect = rect;
        this.opaque = opaque;
    }

    @Override
    public String toString() {
        return "WireframeSkeleton(isText=" + isText + ", color=" + color + ", rect=" + rect + ", opaque=" + opaque + ")";
    }
}
