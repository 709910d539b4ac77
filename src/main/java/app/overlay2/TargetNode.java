package app.overlay2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;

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
        for (Class c = view.getClass(); c != null && c != View.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("mWindow");
                field.setAccessible(true);
                Object window = field.get(view);
                return window instanceof Window ? unwrap(((Window) window).getContext()) : null;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    private static Activity unwrap(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
