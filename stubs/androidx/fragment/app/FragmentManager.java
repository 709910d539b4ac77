// Stand-in for androidx.fragment.app.FragmentManager.
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentManager {
    /** The registered lifecycle callbacks. */
    public final CopyOnWriteArrayList<FragmentLifecycleCallbacks> lifecycleCallbacks = new CopyOnWriteArrayList<>();

    /**
     * recursive is ignored here; androidx also reports child fragments when it is true.
     */
    public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks cb, boolean recursive) {
        lifecycleCallbacks.add(cb);
    }

    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks cb) {
        lifecycleCallbacks.remove(cb);
    }

    public abstract static class FragmentLifecycleCallbacks {
        public void onFragmentResumed(FragmentManager fm, Fragment f) {}

        public void onFragmentStarted(FragmentManager fm, Fragment f) {}

        public void onFragmentStopped(FragmentManager fm, Fragment f) {}

        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {}
    }
}
