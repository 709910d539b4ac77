// Stand-in for the Flutter embedding's platform-view focus listener.
package io.flutter.plugin.platform;

import android.view.View;
import channel.CreationRequest;

public class o_2 implements View.OnFocusChangeListener {
    private final q_2 controller;
    private final CreationRequest request;
    /** 0: hybrid wrapper, 1: virtual display. */
    public final int variant;

    public o_2(q_2 controller, CreationRequest request, int variant) {
        this.controller = controller;
        this.request = request;
        this.variant = variant;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            controller.focusedViewId = request.viewId;
        } else if (controller.focusedViewId == request.viewId) {
            controller.focusedViewId = -1;
        }
    }
}
