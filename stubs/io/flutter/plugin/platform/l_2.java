// Stand-in for the Flutter embedding's platform-view wrapper.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class l_2 extends FrameLayout {
    /** The render target this wrapper draws into, or null. */
    public PlatformViewRenderTarget f;
    /** The focus listener installed on the view tree observer, or null. */
    public ViewTreeObserver.OnGlobalFocusChangeListener g;
    public Object touchProcessor;

    public l_2(Context context) {
        super(context);
    }

    public int getRenderTargetWidth() {
        return f != null ? f.getWidth() : 0;
    }

    public int getRenderTargetHeight() {
        return f != null ? f.getHeight() : 0;
    }

    public void setTouchProcessor(Object processor) {
        touchProcessor = processor;
    }

    /** Reports to listener whether focus is inside this wrapper each time the focus moves. */
    public void setOnDescendantFocusChangeListener(View.OnFocusChangeListener listener) {
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer.isAlive() && g == null) {
            g = (oldFocus, newFocus) -> listener.onFocusChange(this, hasFocus());
            observer.addOnGlobalFocusChangeListener(g);
        }
    }
}
