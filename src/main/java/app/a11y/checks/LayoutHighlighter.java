/*
 * Gives text mappers per-line boxes from an android.text.Layout without drawing it. forEachLine
 * reads each line's horizontal extent and vertical span and calls the collector once per non-empty
 * line, passing the paint's colour every time.
 */
package app.a11y.checks;

import android.graphics.Rect;
import android.text.Layout;

import lines.LineCollector;
import kotlin.jvm.internal.Intrinsics;

/**
 * Walks the lines of a text layout and hands each line's box, in layout coordinates, to a
 * collector.
 */
public abstract class LayoutHighlighter {

    /**
     * Visits the first maxLines lines (all of them when maxLines is negative, as TextView reports
     * when its height is not limited by lines). Lines without visible width are skipped.
     */
    public static void forEachLine(Layout layout, int maxLines, LineCollector collector) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        int count = layout.getLineCount();
        if (maxLines >= 0 && maxLines < count) {
            count = maxLines;
        }
        // The text paint carries the colour the view last drew its text with.
        int color = layout.getPaint().getColor();
        for (int line = 0; line < count; line++) {
            // Left is floored and right is rounded up, so fractional edges widen the box to whole
            // pixels: 3.4 to 10.2 becomes 3 to 11.
            int left = (int) Math.floor(layout.getLineLeft(line));
            int right = (int) Math.ceil(layout.getLineRight(line));
            // An empty line, whose left and right meet, gives no box; the lines after it are still
            // visited.
            if (right <= left) {
                continue;
            }
            collector.collect(new Rect(left, layout.getLineTop(line), right, layout.getLineBottom(line)), color);
        }
    }
}
