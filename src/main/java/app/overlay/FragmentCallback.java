/*
 * Bridges one fragment event, delivered as a Function1 argument, to
 * FragmentVisibilityTracker.dispatch with a START or END boundary.
 */
package app.overlay;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports one fragment event to FragmentVisibilityTracker.dispatch once FragmentHelpers finds the
 * fragment ready. Kinds 0 (resumed) and 1 (started) start a visibility, 2 (stopped) and 3 (view
 * destroyed) end it.
 */
public final class FragmentCallback implements Function1 {
    public final FragmentVisibilityTracker tracker;
    public final int kind;

    public FragmentCallback(FragmentVisibilityTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fragment) {
        // Every kind above 1 maps to END, so kinds 2 and 3 both end a visibility; an argument that
        // is not a Fragment makes the cast throw.
        FragmentVisibilityTracker.dispatch(tracker, kind <= 1 ? Boundary.START : Boundary.END, (Fragment) fragment);
        return Unit.INSTANCE;
    }
}
