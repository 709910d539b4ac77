/*
 * Holds the state shared by the activity and fragment trackers: created and started counts, the
 * listener they call, and the callback objects, each given this monitor at construction.
 */
package app.overlay;

import android.app.Application;
import android.view.Choreographer;

import classpath.DeferredAction;
import kotlin.Lazy;

import common.Helpers;
import kotlin.LazyKt;

/**
 * Monitors Android lifecycle events such as activity creation
 * and destruction.
 */
public final class LifecycleMonitor {
    public static final Class fragmentActivityClass;

    public final Choreographer choreographer;
    public int createdCount;
    public int startedCount;
    public Application application;

    public ModifierLookup listener;

    public final Tracing configCallbacks;
    public final ActivityLifecycleTracker lifecycleCallbacks;
    public final Lazy fragmentCallback;

    public LifecycleMonitor() {
        // Choreographer.getInstance needs a thread with a Looper, so the monitor must be built on
        // such a thread.
        Choreographer instance = Choreographer.getInstance();
        this.choreographer = instance;
        this.configCallbacks = new Tracing(this);
        this.lifecycleCallbacks = new ActivityLifecycleTracker(this);

        this.fragmentCallback = LazyKt.lazy(new DeferredAction(this, 11));
    }

    static {
        // Resolved once when the class loads; when it is null, ActivityLifecycleTracker skips
        // fragment tracking.
        fragmentActivityClass = Helpers.classOrNull("androidx.fragment.app.FragmentActivity");
    }
}
