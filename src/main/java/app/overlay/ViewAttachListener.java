/*
 * Implemented by the entries of WindowManagerMonitor.listeners; ViewAddedCallback and
 * ViewRemovedCallback call the two methods.
 */
package app.overlay;

import android.view.View;

/**
 * Hears root views added to and removed from the window manager, on the main thread.
 */
public interface ViewAttachListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
