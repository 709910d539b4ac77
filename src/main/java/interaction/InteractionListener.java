/*
 * Callback set for interaction tracking. Every hook has an empty default body, so an
 * implementation overrides only the events it needs. View events carry the root of their window,
 * and onTouchEvent also carries the view that handled the touch, which may be null.
 */
package interaction;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hears the user's interactions: activity pause and resume, root views attached and detached, and
 * the input events of tracked windows. Every method does nothing unless overridden.
 */
public interface InteractionListener {
    default void onActivityPaused(Activity activity) {}

    default void onActivityResumed(Activity activity) {}

    default void onViewAttached(View root) {}

    default void onViewDetached(View root) {}

    default void onGenericMotionEvent(View root, MotionEvent event) {}

    default void onKeyEvent(View root, KeyEvent event) {}

    /** target is the view that took the touch, or null when the event was not handled. */
    default void onTouchEvent(View root, View target, MotionEvent event) {}
}
