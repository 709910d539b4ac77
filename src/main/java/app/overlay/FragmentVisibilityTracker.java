/*
 * Turns fragment lifecycle callbacks into visible and hidden events for the monitor's listener.
 * Each callback passes the fragment and a FragmentCallback tagged 0 to 3 to
 * FragmentHelpers.whenReady. dispatch then adds or removes the fragment in a set, calling
 * onVisible when the set grows to one entry and onHidden when it becomes empty. The set belongs to
 * the tracker, which a LifecycleMonitor shares across all its activities.
 */
package app.overlay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fragments.FragmentHelpers;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;


/**
 * Tracks fragment visibility and updates the LifecycleMonitor
 * accordingly.
 */
public final class FragmentVisibilityTracker extends FragmentManager.FragmentLifecycleCallbacks {
    public final LifecycleMonitor monitor;
    public final HashSet resumedFragments;

    public FragmentVisibilityTracker(LifecycleMonitor monitor) {
        this.monitor = monitor;
        this.resumedFragments = new HashSet();
    }

    public static final void dispatch(FragmentVisibilityTracker tracker, Boundary boundary, Fragment fragment) {
        HashSet resumedFragments = tracker.resumedFragments;
        LifecycleMonitor monitor = tracker.monitor;

        switch (boundary) {

            case START:
                // Being a HashSet, adding a fragment already present leaves the size unchanged, so
                // it cannot fire onVisible a second time.
                resumedFragments.add(fragment);
                if (resumedFragments.size() == 1) {
                    ModifierLookup listener = monitor.listener;
                    if (listener != null) {
                        listener.onVisible();
                    }
                    return;
                }
                return;

            case END:
                // Removing a fragment that is not in the set still reaches the isEmpty check, so
                // with an empty set onHidden runs again.
                resumedFragments.remove(fragment);
                if (resumedFragments.isEmpty()) {
                    ModifierLookup hiddenListener = monitor.listener;
                    if (hiddenListener != null) {
                        hiddenListener.onHidden();
                        return;
                    }
                    return;
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void onFragmentResumed(final FragmentManager manager, final Fragment fragment) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The four callbacks differ only in the tag they give FragmentCallback.
        FragmentHelpers.whenReady(fragment, new FragmentCallback(this, 0));
    }

    @Override
    public void onFragmentStarted(final FragmentManager manager, final Fragment fragment) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentHelpers.whenReady(fragment, new FragmentCallback(this, 1));
    }

    @Override
    public void onFragmentStopped(final FragmentManager fm, final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentHelpers.whenReady(fragment, new FragmentCallback(this, 2));
    }

    @Override
    public void onFragmentViewDestroyed(final FragmentManager fm, final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentHelpers.whenReady(fragment, new FragmentCallback(this, 3));
    }
}
