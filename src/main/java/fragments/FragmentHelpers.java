/*
 * Calls the callback at once, on the calling thread, with the fragment; no lifecycle state is
 * checked.
 */
package fragments;

import androidx.fragment.app.Fragment;

import app.overlay.FragmentCallback;

/**
 * Runs fragment callbacks for a fragment.
 */
public final class FragmentHelpers {
    private FragmentHelpers() {}

    /** Runs the callback for the fragment, which is ready as soon as its lifecycle event is heard. */
    public static void whenReady(Fragment fragment, FragmentCallback callback) {
        callback.invoke(fragment);
    }
}
