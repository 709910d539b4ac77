/*
 * Maps a view to its Activity by walking context wrappers, first from the view's own context and
 * then from the context of its window.
 */
package app.overlay2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

/**
 * Finds the activity that owns a view.
 */
public final class TargetNode {
    private TargetNode() {}

    /**
     * Unwraps the view's context to an Activity. A window's root view may carry the application's
     * context, so the context of the window it belongs to is tried next. Null when neither leads to
     * an activity.
     */
    public static Activity findActivity(View view) {
        Activity activity = unwrap(view.getContext());
        if (activity != null) {
            return activity;
        }
        // mWindow is read reflectively through util.PerfCounters.readField, and anything there
        // that is not a Window, null included, ends the search.
        Object window = util.PerfCounters.readField(view, "mWindow");
        if (window instanceof Window) {
            return unwrap(((Window) window).getContext());
        }
        return null;
    }

    private static Activity unwrap(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // A context that is neither an Activity nor a ContextWrapper cannot lead to one.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would loop forever, so it ends the walk.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
