/*
 * Meets the ComponentCallbacks contract for a LifecycleMonitor with callbacks that do nothing, so
 * configuration changes and low-memory signals that arrive from the application leave the monitor
 * as it is.
 */
package app.overlay;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * The component callbacks of a LifecycleMonitor, registered with the application next to its
 * activity callbacks.
 */
public final class Tracing implements ComponentCallbacks {
    public final LifecycleMonitor monitor;

    public Tracing(LifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onLowMemory() {}
}
