/*
 * Tracks which view receives the current touch gesture in a window. isGestureStart must run on
 * each event before findTargetView. On ACTION_DOWN it stores the touch point, and findTargetView
 * then hit-tests the hierarchy itself. On any other event it clears that point, and findTargetView
 * instead follows the touch-target chain that each ViewGroup keeps, read through
 * PerfCounters.readField. The last view found is kept weakly in static state that all callers
 * share.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import util.PerfCounters;

/**
 * Touch helpers for the window callback.
 */
public final class ObservedListUtil {
    /** Where the current gesture started (NaN once it is under way), and the view that takes it. */
    private static float downX = Float.NaN, downY;
    /**
     * Held weakly so that a view removed from the window can still be collected; get() then
     * returns null.
     */
    private static WeakReference<View> gestureTarget = new WeakReference<>(null);

    private ObservedListUtil() {}

    /** True for the first event of a gesture, whose point findTargetView then hit-tests. */
    public static boolean isGestureStart(MotionEvent event) {
        boolean start = event.getActionMasked() == MotionEvent.ACTION_DOWN;
        // NaN marks a gesture already under way. downY is written on every event but is read only
        // while downX is set.
        downX = start ? event.getX() : Float.NaN;
        downY = event.getY();
        return start;
    }

    /**
     * The view that takes the current gesture under root. At its start, before dispatch, the view
     * under the touch that would handle it; later, the touch targets that each ViewGroup keeps,
     * followed from root down to the innermost view reached; once they are cleared (after an
     * ACTION_UP), the view last found for the gesture.
     */
    public static View findTargetView(View root) {
        // A set downX means isGestureStart has just seen ACTION_DOWN, before dispatch has chosen
        // touch targets, so the point is hit-tested directly.
        if (!Float.isNaN(downX)) {
            View view = hitTest(root, downX, downY);
            gestureTarget = new WeakReference<>(view);
            return view;
        }
        View view = root;
        while (view instanceof ViewGroup) {
            // readField gives null when the field is missing or no target is set. child is then
            // null as well, which ends the walk.
            Object target = PerfCounters.readField(view, "mFirstTouchTarget");
            Object child = PerfCounters.readField(target, "child");
            if (!(child instanceof View)) {
                break;
            }
            view = (View) child;
        }
        View last = gestureTarget.get();
        // Ending at root means no child chain could be read, so the target remembered from earlier
        // events of the gesture is returned instead.
        if (view == root && last != null) {
            return last;
        }
        gestureTarget = new WeakReference<>(view);
        return view;
    }

    /**
     * The innermost clickable view under the point (in view's coordinates), children on top first,
     * as a ViewGroup dispatches; else the innermost view under the point.
     */
    private static View hitTest(View view, float x, float y) {
        View innermost = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Moves the point into the child's coordinates by adding the parent's scroll and
                // subtracting the child's position. For example, x=50 with scrollX=0 and a child
                // at x=30 gives childX=20.
                float childX = x + group.getScrollX() - child.getX();
                float childY = y + group.getScrollY() - child.getY();
                // The bounds test is half-open, so a point exactly on the right or bottom edge
                // misses the child.
                if (child.getVisibility() == View.VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    View found = hitTest(child, childX, childY);
                    if (found.isClickable() || found.isLongClickable()) {
                        return found;
                    }
                    // Only the first child hit is kept as the fallback. Because the loop runs from
                    // the last child to the first, that is the topmost child.
                    innermost = innermost == view ? found : innermost;
                }
            }
        }
        // A clickable group wins over descendants that are not clickable.
        return view.isClickable() || view.isLongClickable() ? view : innermost;
    }
}
