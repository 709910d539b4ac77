package wireframe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.play_billing.c4_2;

import common.CommonUtils;

/**
 * Keeps activity root views in hiddenViews while paused, so their pre-draw passes record nothing.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final WireframeState state;

    public ActivityTracker(WireframeState state) {
        this.state = state;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        CommonUtils.requireNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        CommonUtils.requireNotNull(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        CommonUtils.requireNotNull(activity, "activity");
        // Activities without a root view are ignored in every callback.
        View view = CommonUtils.rootViewOf(activity);
        if (view == null) {
            return;
        }
        WireframeState state = this.state;
        // Pausing drops any queued record for the root before hiding it, so nothing stale is
        // recorded after the pause.
        state.pendingViews.remove(view);
        state.hiddenViews.add(view);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        CommonUtils.requireNotNull(activity, "activity");
        View view = CommonUtils.rootViewOf(activity);
        if (view == null) {
            return;
        }
        // Resuming makes the root eligible for recording again.
        state.hiddenViews.remove(view);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        c4_2.M(activity, bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        CommonUtils.requireNotNull(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        CommonUtils.requireNotNull(activity, "activity");
        View view = CommonUtils.rootViewOf(activity);
        if (view == null) {
            return;
        }
        // Stopping also un-hides the root, so a stopped activity is never left in hiddenViews.
        state.hiddenViews.remove(view);
    }
}
