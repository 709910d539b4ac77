package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import util.PerfCounters;

/**
 * Touch helpers for the window callback.
 */
public final class ObservedListUtil {
    private ObservedListUtil() {}

    /** True for the first event of a gesture. */
    public static boolean isGestureStart(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /**
     * Follows the touch targets that each ViewGroup keeps for the current gesture, from root down,
     * and returns the innermost view reached.
     */
    public static View findTargetView(View root) {
        View view = root;
        while (view instanceof ViewGroup) {
            Object target = PerfCounters.readField(view, "mFirstTouchTarget");
            Object child = PerfCounters.readField(target, "child");
            if (!(child instanceof View)) {
                break;
            }
            view = (View) child;
        }
        return view;
    }
}
