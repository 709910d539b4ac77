package wireframe;

import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;

import app.capture.CaptureHelper;

import common.CommonUtils;

import java.util.Iterator;

/**
 * Runs on every frame to finish open batches and retry views waiting in pendingViews.
 */
public final class FrameDrawCallback implements Choreographer.FrameCallback {
    public final WireframeState state;

    public FrameDrawCallback(WireframeState state) {
        this.state = state;
    }

    /**
     * Reposting comes first, so an early return or a later exception still leaves the callback
     * scheduled.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        // Keep running on every frame.
        this.state.choreographer.postFrameCallback(this);
        if ((this.state.masker != null && !CaptureHelper.allItemsDisabled() ? 1 : 0) != 0) {
            WireframeState state = this.state;
            if (!state.isPaused && !state.frozen) {
                // A batch opened during pre-draw is processed and closed here. Queued views wait
                // for a later frame.
                if (state.needsUpdate) {
                    if (state.masker != null) {
                        CaptureHelper.processWireframes();
                    }
                    this.state.needsUpdate = false;
                } else {
                    // When not active, work runs only if views are queued and at least 1000 / fps
                    // ms have passed, which is 500 ms at fps 2. When active, it runs on every
                    // frame.
                    if (!state.active) {
                        if (!!this.state.pendingViews.isEmpty()) {
                            return;
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        WireframeState current = this.state;
                        if (elapsedRealtime - current.lastFrameTime < 1000 / current.fps) {
                            return;
                        }
                    }
                    // This time is shared with ViewPreDrawListener, so both throttle against the
                    // same last pass.
                    this.state.lastFrameTime = SystemClock.elapsedRealtime();
                    if (this.state.masker != null) {
                        CaptureHelper.prepareSession();
                    }
                    // Drop the queued views that were recorded successfully.
                    Iterator iterator = this.state.pendingViews.iterator();
                    CommonUtils.requireValueNotNull(iterator, "pendingChangedViews.iterator()");
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        CommonUtils.requireValueNotNull(element, "iterator.next()");
                        View view = (View) element;
                        // Removal goes through the iterator, since removing from the set directly
                        // during the loop throws ConcurrentModificationException. Without a masker
                        // nothing is recorded, so nothing leaves the queue.
                        if ((this.state.masker != null && CaptureHelper.recordView(view) ? 1 : 0) != 0) {
                            iterator.remove();
                        }
                    }
                    if (this.state.masker != null) {
                        CaptureHelper.processWireframes();
                    }
                }
            }
        }
    }
}
