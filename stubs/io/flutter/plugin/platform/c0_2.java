// Stand-in for the Flutter embedding's virtual-display controller.
package io.flutter.plugin.platform;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.view.View;
import android.widget.FrameLayout;

public class c0_2 {
    public static final VirtualDisplay.Callback i = new VirtualDisplay.Callback() {
    };

    /** The presentation that shows the embedded view on the virtual display. */
    public FrameLayout a;
    private final VirtualDisplay display;
    private final g_2 platformView;
    private final PlatformViewRenderTarget renderTarget;
    private final int densityDpi;
    public final int viewId;

    public c0_2(Context context, Object accessibilityDelegate, VirtualDisplay display, g_2 platformView,
                PlatformViewRenderTarget renderTarget, View.OnFocusChangeListener focusListener, int viewId) {
        this.display = display;
        this.platformView = platformView;
        this.renderTarget = renderTarget;
        this.viewId = viewId;
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        a = new FrameLayout(context);
        View view = platformView.getView();
        view.setOnFocusChangeListener(focusListener);
        a.addView(view);
        layOut();
    }

    /** The presentation fills the display, which has the render target's size. */
    private void layOut() {
        a.measure(View.MeasureSpec.makeMeasureSpec(renderTarget.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(renderTarget.getHeight(), View.MeasureSpec.EXACTLY));
        a.layout(0, 0, renderTarget.getWidth(), renderTarget.getHeight());
    }

    public View b() {
        return platformView.getView();
    }

    public int getRenderTargetWidth() {
        return renderTarget.getWidth();
    }

    public int getRenderTargetHeight() {
        return renderTarget.getHeight();
    }

    /** Resizes the display and its render target, then runs onResized. */
    public void c(int width, int height, Runnable onResized) {
        renderTarget.resize(width, height);
        display.resize(width, height, densityDpi);
        layOut();
        onResized.run();
    }

    /** Tears the display down. */
    public void a() {
        a.removeAllViews();
        display.release();
        renderTarget.release();
    }
}
