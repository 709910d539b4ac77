package app.overlay;

/**
 * Hears the app-wide lifecycle boundaries that LifecycleMonitor finds.
 */
public interface ModifierLookup {
    /** The first activity was created. */
    void onFirstCreated();

    /** The last activity was destroyed. */
    void onLastDestroyed();

    /** The first activity was started: the app came to the foreground. */
    void onFirstStarted();

    /** The last activity was stopped: the app went to the background. */
    void onLastStopped();

    /** A fragment became visible while none was. */
    void onVisible();

    /** No fragment is visible any more. */
    void onHidden();
}
