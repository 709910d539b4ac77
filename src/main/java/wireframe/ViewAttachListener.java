package wireframe;

import android.view.View;

import app.capture.CaptureHelper;

import capturing.ScreenshotRecorder;
import capturing.ViewAction;
import capturing.ViewMatcher;

import com.aiy.laced.R;

import common.CommonUtils;

import app.a11y.checks.ViewBoundsCache;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * Adds a ViewPreDrawListener when a view attaches and keeps it in a view tag, so detaching can
 * find and remove that same listener.
 */
public final class ViewAttachListener implements app.overlay.ViewAttachListener {
    public final WireframeState owner;

    public ViewAttachListener(WireframeState owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttached(View view) {
        CommonUtils.requireNotNull(view, "view");
        ViewPreDrawListener listener = new ViewPreDrawListener(owner, view);
        // onViewDetached reads this tag to unregister the listener.
        view.setTag(R.id.sl_tag_pre_draw_listener, listener);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    @Override
    public final void onViewDetached(View view) {
        CommonUtils.requireNotNull(view, "view");
        Object tag = view.getTag(R.id.sl_tag_pre_draw_listener);
        ViewPreDrawListener listener;
        if (tag instanceof ViewPreDrawListener) {
            listener = (ViewPreDrawListener) tag;
        } else {
            listener = null;
        }
        // Views without this tag were never given a listener here and are left untouched.
        if (listener == null) {
            return;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(listener);
        WireframeState state = this.owner;
        // Detaching drops any queued record and opens a batch, so the next frame reprocesses
        // wireframes without this view.
        state.pendingViews.remove(view);
        if (!state.needsUpdate) {
            if (state.masker != null) {
                CaptureHelper.prepareSession();
            }
            state.needsUpdate = true;
        }
        // Forget everything recorded for the detached view.
        if (state.masker != null && WireframeManager.mode != CaptureMode.NONE) {
            ViewBoundsCache boundsCache = WireframeManager.wireframeRecorder;
            boundsCache.getClass();
            WireframeView removed = (WireframeView) boundsCache.entries.remove(view);
            // If the removed entry was the current bounds, the offset is reset with it, so nothing
            // later is measured against a detached view.
            if (removed == boundsCache.bounds) {
                boundsCache.offset.set(0, 0);
                boundsCache.bounds = null;
            }
            HashSet visited = boundsCache.visited;
            CommonUtils.requireNotNull(visited, "<this>");
            if (removed != null) {
                visited.remove(removed);
            }
            // The cache is marked dirty even when the view had no entry.
            boundsCache.dirty = true;
            // Screenshot queue entries exist only in WIREFRAME_SCREENSHOT. Entries matching the
            // view are removed, then ViewAction for the view is applied to every remaining entry.
            if (WireframeManager.mode == CaptureMode.WIREFRAME_SCREENSHOT) {
                ScreenshotRecorder recorder = WireframeManager.screenshotRecorder;
                recorder.getClass();
                LinkedList queue = recorder.queue;
                CommonUtils.removeMatching(queue, new ViewMatcher(view, 0));
                CommonUtils.applyToEach(new ViewAction(view), queue);
            }
        }
    }
}
