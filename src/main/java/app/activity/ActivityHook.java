package app.activity;

import android.app.Activity;

import launch.LaunchOptions;
import registry.ResultRegistry;
import results.ActivityResultSource;

/**
 * Hook that is bound to a result source and attached to activities.
 */
public interface ActivityHook {

    /**
     * Attaches the hook to an activity.
     *
     * @param activity The activity to attach to.
     * @param host The result registry.
     * @param options The launch options.
     */
    void attach(Activity activity, ResultRegistry host, LaunchOptions options);

    /**
     * Binds the hook to a host.
     * 
     * @param host The host.
     */
    void bindHost(ActivityResultSource host);
}
