/*
 * Receives application-wide activity lifecycle callbacks and handles them in one of two ways,
 * chosen by the mode fixed at construction. Mode 0 records each created, started, resumed, paused,
 * stopped or destroyed transition with LifecycleTracker.recordState. Any other mode records no
 * state and instead forwards paused and resumed to each InteractionListener in the shared
 * InteractionListeners list. Saving instance state is passed to c4_2.M whatever the mode.
 */
package activity.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.c4_2;

import java.util.ArrayList;

import checks.Checks;
import interaction.InteractionListener;
import interaction.InteractionListeners;

public final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 selects state recording; every other value, not only 1, selects the listener branch in
     * each callback.
     */
    public final int mode;

    public LifecycleDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only mode 0 has work to do on creation; other modes just check the activity and return.
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(activity, "activity");
                LifecycleTracker.recordState(activity, ActivityState.CREATED);
                return;
            default:
                Checks.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // As with creation, a destroyed activity is recorded only in mode 0 and is not forwarded
        // to interaction listeners.
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(activity, "activity");
                LifecycleTracker.recordState(activity, ActivityState.DESTROYED);
                return;
            default:
                Checks.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(activity, "activity");
                LifecycleTracker.recordState(activity, ActivityState.PAUSED);
                return;
            default: {
                Checks.checkNotNullParameter(activity, "activity");
                // The size is read once before the loop, so a listener added during this pass is
                // not called until the next callback.
                ArrayList listeners = InteractionListeners.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) listeners.get(i)).onActivityPaused(activity);
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(activity, "activity");
                LifecycleTracker.recordState(activity, ActivityState.RESUMED);
                return;
            default: {
                Checks.checkNotNullParameter(activity, "activity");
                ArrayList listeners = InteractionListeners.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) listeners.get(i)).onActivityResumed(activity);
                }
                return;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, final Bundle bundle) {
        // Both branches make the same call, so the mode has no effect on saving instance state.
        switch (mode) {
            case 0:
                c4_2.M(activity, bundle);
                return;
            default:
                c4_2.M(activity, bundle);
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(activity, "activity");
                LifecycleTracker.recordState(activity, ActivityState.STARTED);
                return;
            default: {
                Checks.checkNotNullParameter(activity, "activity");
                // In this mode, started and stopped are not forwarded to listeners, unlike paused
                // and resumed.
                ArrayList listeners = InteractionListeners.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    // listeners are only null-checked here
                    ((InteractionListener) listeners.get(i)).getClass();
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(activity, "activity");
                LifecycleTracker.recordState(activity, ActivityState.STOPPED);
                return;
            default: {
                Checks.checkNotNullParameter(activity, "activity");
                ArrayList listeners = InteractionListeners.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    // listeners are only null-checked here
                    ((InteractionListener) listeners.get(i)).getClass();
                }
                return;
            }
        }
    }
}
