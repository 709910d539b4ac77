/*
 * Keeps tracking state in view tags and window callback chains. track puts a WindowCallbackWrapper
 * at the head of a root's window callback chain and remembers it in a mutable list stored in the
 * root's expected-callbacks tag, so repeated calls don't stack wrappers. clearCallbacks strips the
 * root's own wrappers from the head of the chain again. recordState stores an ActivityState in a
 * tag on the activity's content view. The shared choreographer is fetched once, when the class is
 * initialised.
 */
package activity.tracking;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;
import android.view.Window;

import com.aiy.laced.R;

import app.lantalio.LantaLioHost;
import app.overlay.WindowCallbackHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import checks.Checks;
import collections.CollectionUtils;
import interaction.ViewFilter;
import interaction.ViewObserver;

/**
 * Installs the interaction tracking on the windows of root views and records each activity's
 * lifecycle state. Must be first used on the main thread.
 */
public final class LifecycleTracker {
    private LifecycleTracker() {}

    public static final Choreographer choreographer = Choreographer.getInstance();
    /**
     * RootViewAttachListener runs its attach and detach reporting once per entry, and its id
     * filter only when observers has an entry, so each list holds exactly one.
     */
    public static final List listeners = Collections.singletonList(new ViewObserver() {});
    public static final ArrayList observers = new ArrayList(Collections.singletonList(new ViewFilter() {}));

    /**
     * Writes the state on the activity's content view, where ResumedFrameWatcher reads it. Nothing
     * is written while the activity has no content view.
     */
    public static void recordState(Activity activity, ActivityState state) {
        View content = Checks.findContentView(activity);
        if (content != null) {
            // Each call overwrites the same tag id, so the content view holds only the latest
            // state.
            content.setTag(R.id.sl_tag_window_callback_expected_activity, state);
        }
    }

    /**
     * Wraps the callback of the root's window in a mode-1 WindowCallbackWrapper, once, and keeps
     * the wrapper in the root's expected-callbacks list. False when the root has no window.
     */
    public static boolean track(View root) {
        WindowCallbackHost host;
        try {
            // Any exception from building the host is treated as "no window", and nothing is
            // written to the root's tags.
            host = new LantaLioHost(root);
        } catch (Exception e) {
            return false;
        }
        Window.Callback current = host.getCallback2();
        Object tag = root.getTag(R.id.sl_tag_window_callback_expected_callbacks);
        // Only a mutable list is reused. Any other tag value, null included, is replaced by a new
        // list.
        List installed = CollectionUtils.isMutableList(tag) ? (List) tag : null;
        if (installed == null) {
            installed = new ArrayList();
            root.setTag(R.id.sl_tag_window_callback_expected_callbacks, installed);
        }
        // Only the leading run of wrappers is walked, because only wrappers expose a delegate. If
        // any of them is in this root's list, the chain already holds it and nothing is added.
        for (Window.Callback cb = current; cb instanceof WindowCallbackWrapper; cb = ((WindowCallbackWrapper) cb).delegate) {
            if (installed.contains(cb)) {
                return true;
            }
        }
        // The new wrapper delegates to the current head, so window events reach it first and then
        // the previous chain.
        WindowCallbackWrapper wrapper = new WindowCallbackWrapper(root, current);
        host.setCallback2(wrapper);
        installed.add(wrapper);
        return true;
    }

    /**
     * Takes this root's wrappers off its window's callback chain. It reads the window, not the
     * expected-callbacks tag, so it works after the tag is dropped.
     */
    public static void clearCallbacks(View root) {
        WindowCallbackHost host;
        try {
            host = new LantaLioHost(root);
        } catch (Exception e) {
            return;
        }
        Window.Callback cb = host.getCallback2();
        // Only this root's wrappers are peeled off, and only from the head. A wrapper that belongs
        // to another root stops the walk, so this root's wrappers behind it stay in place.
        while (cb instanceof WindowCallbackWrapper && ((WindowCallbackWrapper) cb).rootView == root) {
            cb = ((WindowCallbackWrapper) cb).delegate;
        }
        // The callback is written back only when at least one wrapper was peeled off and a
        // callback remains beneath it.
        if (cb != null && cb != host.getCallback2()) {
            host.setCallback2(cb);
        }
    }
}
