/*
 * Counts created and started activities on the shared LifecycleMonitor and calls its listener when
 * either count moves between zero and one. For FragmentActivity instances, it registers the
 * monitor's single lazily built FragmentVisibilityTracker on the activity's support fragment
 * manager at creation, and unregisters that same instance at destruction. Pause and resume only
 * check their argument, and saved-state calls are passed to c4_2.M.
 */
package app.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.play_billing.c4_2;
import kotlin.jvm.internal.Intrinsics;


/**
 * Tracks activity lifecycle events and updates the
 * LifecycleMonitor accordingly.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final LifecycleMonitor monitor;

    public ActivityLifecycleTracker(LifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        LifecycleMonitor  m = this.monitor;
        int i = m.createdCount;
        m.createdCount = i + 1;
        // i is the count before this activity, so the listener fires only on the 0 to 1 step; a
        // second activity (1 to 2) fires nothing.
        if (i + 1 == 1) {
            ModifierLookup listener = m.listener;
            if (listener != null) {
                listener.onFirstCreated();
            }
        }

        // The class is null when FragmentActivity could not be loaded; both checks keep the cast
        // below from failing for plain activities or when the fragment library is absent.
        if (LifecycleMonitor.fragmentActivityClass == null ||
                !LifecycleMonitor.fragmentActivityClass.isInstance(activity)) {
            return;
        }

        FragmentActivity fa = (FragmentActivity) activity;

        FragmentManager fm = fa.getSupportFragmentManager();

        // getValue builds the tracker on first use and returns the same instance afterwards, so
        // every activity shares one tracker and the unregister call in onActivityDestroyed matches
        // it.
        FragmentVisibilityTracker callback = (FragmentVisibilityTracker) m.fragmentCallback.getValue();
        FragmentManager.FragmentLifecycleCallbacks cb = callback;

        Intrinsics.checkNotNullParameter(cb, "cb");
        // false leaves child fragment managers out, so only fragments of this manager are
        // reported.
        fm.registerFragmentLifecycleCallbacks(cb, false);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        LifecycleMonitor m = this.monitor;
        // Pre-decrement: a step from 1 to 0 means the last created activity is gone and
        // onLastDestroyed runs.
        if (--m.createdCount == 0) {
            ModifierLookup listener = m.listener;
            if (listener != null) {
                listener.onLastDestroyed();
            }
        }

        boolean x = LifecycleMonitor.fragmentActivityClass != null &&
                LifecycleMonitor.fragmentActivityClass.isInstance(activity);
        if (!x) {
            return;
        }

        FragmentActivity fa = (FragmentActivity) activity;
        fa.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks((FragmentVisibilityTracker) m.fragmentCallback.getValue());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        c4_2.M(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        LifecycleMonitor m = this.monitor;
        m.startedCount++;
        if (m.startedCount == 1) {
            ModifierLookup listener = m.listener;
            if (listener != null) {
                listener.onFirstStarted();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        LifecycleMonitor m = this.monitor;
        m.startedCount--;
        if (m.startedCount == 0) {
            ModifierLookup listener = m.listener;
            if (listener != null) {
                listener.onLastStopped();
            }
        }
    }
}
