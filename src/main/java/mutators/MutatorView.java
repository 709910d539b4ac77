/*
 * FrameLayout that only stores one global focus-change listener. It registers nothing with a
 * ViewTreeObserver itself, so whoever sets the listener must add it there and remove it.
 * getFocusChangeListener returns null until the listener is set.
 */
package mutators;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Container of a platform view drawn by hybrid composition.
 */
public class MutatorView extends FrameLayout {
    private ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener;

    public MutatorView(Context context) {
        super(context);
    }

    public ViewTreeObserver.OnGlobalFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    public void setFocusChangeListener(ViewTreeObserver.OnGlobalFocusChangeListener listener) {
        focusChangeListener = listener;
    }
}
