/*
 * Sink for a line walker. collect is called once per text line and appends a KIND_TEXT
 * DrawableItem to the shared items list. left is fixed for each collector, while top is a shared
 * IntRef that is read anew on every call.
 */
package lines;

import android.graphics.Rect;

import java.util.ArrayList;

import app.overlay.ColorGrid;
import kotlin.jvm.internal.Ref;
import model.DrawableItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the text lines of a layout (LayoutHighlighter.forEachLine) and adds each as a text item,
 * moved from layout to view coordinates by left and the shared top offset.
 */
public final class LineCollector {
    public final int left;
    public final Ref.IntRef top;
    public final ArrayList<DrawableItem> items;

    public LineCollector(int left, Ref.IntRef top, ArrayList<DrawableItem> items) {
        Intrinsics.checkNotNullParameter(top, "top");
        Intrinsics.checkNotNullParameter(items, "items");
        this.left = left;
        this.top = top;
        this.items = items;
    }

    /** Adds the line's box in the text colour; fully transparent text adds nothing. */
    public void collect(Rect line, int color) {
        Intrinsics.checkNotNullParameter(line, "line");
        // The top byte of the colour is its alpha, so 0x00FFFFFF is skipped and 0x80FFFFFF is
        // kept.
        if ((color >>> 24) == 0) {
            return;
        }
        // The given Rect is moved in place and then stored in the item, so the caller must not
        // reuse it.
        line.offset(this.left, this.top.element);
        this.items.add(new DrawableItem(DrawableItem.KIND_TEXT, new ColorGrid(color), 0, line, null, null, false));
    }
}
