/*
 * Runs once per frame for an attached root view and reposts itself until the view loses its
 * parent. Each frame it checks whether the view now belongs to a different activity, and if so it
 * drops the callbacks collected for the old one. It then asks LifecycleTracker to track the view
 * again whenever the owning activity's content view carries the RESUMED state.
 */
package activity.tracking;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;

import com.aiy.laced.R;

import app.overlay2.TargetNode;

import java.util.List;

import checks.Checks;
import collections.CollectionUtils;

public final class ResumedFrameWatcher implements Choreographer.FrameCallback {
    public final View rootView;

    public ResumedFrameWatcher(View view) {
        Checks.checkNotNullParameter(view, "rootView");
        this.rootView = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        View view = this.rootView;
        // Returning without reposting ends the frame chain once the view is detached.
        if (view.getParent() == null) {
            return;
        }
        Activity activity = TargetNode.findActivity(view);
        Object tag = view.getTag(R.id.sl_tag_window_callback_expected_activity);
        // A tag that is not an Activity counts as null. So when the view had no activity at attach
        // and has none now, the two sides match and its callbacks are kept.
        if ((true ^ (tag instanceof Activity) ? null : (Activity) tag) != activity) {
            // the view moved to another activity: drop the callbacks bound to the old one
            Object callbacksTag = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
            // The list is captured before its tag is cleared so it can still be emptied below.
            List list = (List) (CollectionUtils.isMutableList(callbacksTag) ? callbacksTag : null);
            view.setTag(R.id.sl_tag_window_callback_expected_activity, activity);
            view.setTag(R.id.sl_tag_window_callback_expected_callbacks, null);
            if (list != null) {
                LifecycleTracker.clearCallbacks(view);
                list.clear();
            }
        }
        // Reposting happens before the state check, so the watcher keeps running on every frame
        // whether or not the activity is resumed.
        LifecycleTracker.choreographer.postFrameCallback(this);
        ActivityState activityState = null;
        if (activity != null) {
            View findContentView = Checks.findContentView(activity);
            // The content view uses the same tag key as the root view, but under that key it holds
            // an ActivityState rather than an Activity.
            Object stateTag = findContentView == null ? null : findContentView.getTag(R.id.sl_tag_window_callback_expected_activity);
            if (stateTag instanceof ActivityState) {
                activityState = (ActivityState) stateTag;
            }
        }
        if (activityState == ActivityState.RESUMED) {
            LifecycleTracker.track(view);
        }
    }
}
