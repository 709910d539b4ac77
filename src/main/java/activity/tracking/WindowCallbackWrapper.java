/*
 * Wraps window event dispatch in one of two modes set by the constructor. Mode 1 wraps an existing
 * Window.Callback for a root view. In that mode, key and generic motion events go to each
 * InteractionListener before being passed on through WindowCallbackBase. Touch events are reported
 * after dispatch, together with a target view found by ObservedListUtil. Mode 0 is
 * InterceptingFrameLayout's default callback and sends key and touch events straight back to
 * FrameLayout's own dispatch. In mode 1, views for which Checks.isPreview is true are never
 * reported.
 */
package activity.tracking;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import checks.Checks;
import interaction.InteractionListener;
import interaction.InteractionListeners;
import touch.ObservedListUtil;

public final class WindowCallbackWrapper extends WindowCallbackBase {
    /**
     * 0 for the layout-owned wrapper and 1 for one wrapping an existing callback; only these two
     * values are ever set.
     */
    public final int mode;
    public final View rootView;

    public WindowCallbackWrapper(View rootView, Window.Callback callback) {
        super(callback);
        mode = 1;
        Checks.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
    }

    /**
     * Key and touch handling in mode 0 never reaches WindowCallbackBase. rootView is always the
     * layout here, which is what makes the casts in those branches hold.
     */
    public WindowCallbackWrapper(InterceptingFrameLayout interceptingFrameLayout) {
        super(null);
        mode = 0;
        this.rootView = interceptingFrameLayout;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        switch (mode) {
            case 1:
                Checks.checkNotNullParameter(motionEvent, "event");
                View view = rootView;
                if (!Checks.isPreview(view)) {
                    ArrayList listeners = InteractionListeners.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((InteractionListener) listeners.get(i)).onGenericMotionEvent(view, motionEvent);
                    }
                }
                return super.dispatchGenericMotionEvent(motionEvent);
            default:
                // Mode 0 passes generic motion straight to WindowCallbackBase without reporting
                // it.
                return super.dispatchGenericMotionEvent(motionEvent);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(keyEvent, "event");
                return InterceptingFrameLayout.superDispatchKeyEvent((InterceptingFrameLayout) rootView, keyEvent);
            default:
                Checks.checkNotNullParameter(keyEvent, "event");
                View view = rootView;
                if (!Checks.isPreview(view)) {
                    ArrayList listeners = InteractionListeners.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((InteractionListener) listeners.get(i)).onKeyEvent(view, keyEvent);
                    }
                }
                // Listeners have already seen the key event by this point, whatever the wrapped
                // callback then returns.
                return super.dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(motionEvent, "event");
                return InterceptingFrameLayout.superDispatchTouchEvent((InterceptingFrameLayout) rootView, motionEvent);
            default:
                Checks.checkNotNullParameter(motionEvent, "event");
                boolean isPreview = Checks.isPreview(rootView);
                View view = rootView;
                if (isPreview) {
                    return super.dispatchTouchEvent(motionEvent);
                }
                // at a gesture start the target is looked up before dispatch, otherwise only after a handled dispatch
                View target;
                boolean dispatchTouchEvent;
                if (ObservedListUtil.isGestureStart(motionEvent)) {
                    target = ObservedListUtil.findTargetView(view);
                    dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
                    if (!dispatchTouchEvent) {
                        target = null;
                    }
                } else {
                    dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
                    if (dispatchTouchEvent) {
                        target = ObservedListUtil.findTargetView(view);
                    } else {
                        target = null;
                    }
                }
                // Listeners run after dispatch, so each one sees the final target, which is null
                // whenever no view handled the event.
                ArrayList listeners = InteractionListeners.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) listeners.get(i)).onTouchEvent(view, target, motionEvent);
                }

                // The dispatch result is returned as is; the listener calls do not change it.
                return dispatchTouchEvent;
        }
    }
}
