/*
 * A FrameLayout that hands each key and touch event to a replaceable Window.Callback instead of
 * dispatching it itself. By default that callback is a mode-0 WindowCallbackWrapper around this
 * layout. That wrapper sends the event back through the static helpers to FrameLayout's own
 * dispatch, so the default path behaves like a plain FrameLayout.
 */
package activity.tracking;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import checks.Checks;

public final class InterceptingFrameLayout extends FrameLayout {
    /**
     * Public and mutable so another callback can take over dispatch. A replacement must reach
     * FrameLayout through the static helpers and not through dispatchKeyEvent or
     * dispatchTouchEvent, because those overrides forward to this field and the event would loop
     * back here.
     */
    public Window.Callback callback = new WindowCallbackWrapper(this);

    public InterceptingFrameLayout(Context context) {
        super(context);
    }

    // lets the window callback reach the FrameLayout implementation
    public static final boolean superDispatchKeyEvent(InterceptingFrameLayout layout, KeyEvent keyEvent) {
        return layout.dispatchKeyEventToSuper(keyEvent);
    }

    // lets the window callback reach the FrameLayout implementation
    public static final boolean superDispatchTouchEvent(InterceptingFrameLayout layout, MotionEvent motionEvent) {
        return layout.dispatchTouchEventToSuper(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Checks.checkNotNullParameter(keyEvent, "event");
        return callback.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Checks.checkNotNullParameter(motionEvent, "event");
        return callback.dispatchTouchEvent(motionEvent);
    }

    private boolean dispatchKeyEventToSuper(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    private boolean dispatchTouchEventToSuper(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }
}
