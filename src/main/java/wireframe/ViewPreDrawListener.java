package wireframe;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import app.capture.CaptureHelper;

import common.CommonUtils;

import java.util.HashSet;

/**
 * Registered per view. On each pre-draw pass it records the view at once or queues it for
 * FrameDrawCallback.
 */
public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final WireframeState state;
    public final View view;

    public ViewPreDrawListener(WireframeState state, View view) {
        CommonUtils.requireNotNull(view, "view");
        this.state = state;
        this.view = view;
    }

    /**
     * Always returns true, so the draw goes ahead whatever happens here.
     */
    @Override
    public final boolean onPreDraw() {
        // Changes are only tracked on the main thread.
        if (!CommonUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            return true;
        }
        WireframeState state = this.state;
        CaptureHelper masker = state.masker;
        int result = 0;
        if ((masker != null && !CaptureHelper.allItemsDisabled() ? 1 : 0) != 0 && !state.isPaused && !state.frozen) {
            HashSet hiddenViews = state.hiddenViews;
            View view = this.view;
            if (!hiddenViews.contains(view)) {
                // Record right away at most fps times per second, else queue the view.
                if (state.needsUpdate || SystemClock.elapsedRealtime() - state.lastFrameTime >= 1000 / state.fps) {
                    state.lastFrameTime = SystemClock.elapsedRealtime();
                    // Only the first record of a batch opens a session. needsUpdate keeps it
                    // marked open until FrameDrawCallback or startDraw clears it.
                    if (!state.needsUpdate) {
                        if (state.masker != null) {
                            CaptureHelper.prepareSession();
                        }
                        state.needsUpdate = true;
                    }
                    if ((state.masker != null && CaptureHelper.recordView(view) ? 1 : result) != 0) {
                        return true;
                    }
                }
                // Throttled or failed views wait here for the next frame callback.
                state.pendingViews.add(view);
            }
        }
        return true;
    }
}
