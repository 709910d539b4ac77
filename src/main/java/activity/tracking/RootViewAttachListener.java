/*
 * Reacts to root views being attached and detached. On attach it notifies the interaction
 * listeners, skips the library's marker views and stores the owning activity in a view tag. If
 * LifecycleTracker accepts the view, it also starts a ResumedFrameWatcher and keeps it in another
 * tag. On detach it notifies the listeners again and undoes that setup: it clears the activity
 * tag, cancels and forgets the watcher, and empties the collected callbacks list.
 */
package activity.tracking;

import android.view.View;

import com.aiy.laced.R;

import app.overlay.ViewAttachListener;
import app.overlay2.TargetNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import checks.Checks;
import collections.CollectionUtils;
import interaction.InteractionListener;
import interaction.InteractionListeners;
import interaction.ViewFilter;
import interaction.ViewObserver;

public final class RootViewAttachListener implements ViewAttachListener {

    @Override
    public final void onViewAttached(View view) {
        Checks.checkNotNullParameter(view, "view");

        // Listeners are called once for each entry in LifecycleTracker.listeners, and never for
        // preview views.
        for (Object observer : LifecycleTracker.listeners) {
            ((ViewObserver) observer).getClass();
            if (!Checks.isPreview(view)) {
                ArrayList listeners = InteractionListeners.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) listeners.get(i)).onViewAttached(view);
                }
            }
        }

        // the library's own reference and observer views are not tracked
        ArrayList observers = LifecycleTracker.observers;
        boolean skip = false;
        if (!(observers instanceof Collection) || !observers.isEmpty()) {
            Iterator it = observers.iterator();
            while (it.hasNext()) {
                ((ViewFilter) it.next()).getClass();
                if (view.getId() == R.id.sl_reference_view || view.getId() == R.id.sl_observer_view) {
                    skip = true;
                    break;
                }
            }
        }

        if (skip) {
            return;
        }
        // Stored before tracking starts, so the watcher's first frame compares against the
        // activity seen at attach time.
        view.setTag(R.id.sl_tag_window_callback_expected_activity, TargetNode.findActivity(view));
        if (LifecycleTracker.track(view)) {
            ResumedFrameWatcher resumedFrameWatcher = new ResumedFrameWatcher(view);
            // Kept on the view so onViewDetached can remove the exact callback that was posted.
            view.setTag(R.id.sl_tag_window_callback_frame_callback, resumedFrameWatcher);
            LifecycleTracker.choreographer.postFrameCallback(resumedFrameWatcher);
        }
    }

    @Override
    public final void onViewDetached(View view) {
        Checks.checkNotNullParameter(view, "view");
        for (Object observer : LifecycleTracker.listeners) {
            ((ViewObserver) observer).getClass();
            if (!Checks.isPreview(view)) {
                ArrayList listeners = InteractionListeners.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) listeners.get(i)).onViewDetached(view);
                }
            }
        }

        view.setTag(R.id.sl_tag_window_callback_expected_activity, null);
        Object tag = view.getTag(R.id.sl_tag_window_callback_frame_callback);
        ResumedFrameWatcher resumedFrameWatcher = tag instanceof ResumedFrameWatcher ? (ResumedFrameWatcher) tag : null;
        // With no watcher tag the method stops here and leaves any callbacks tag untouched.
        if (resumedFrameWatcher == null) {
            return;
        }
        // Removing the pending frame callback stops the per-frame chain now, instead of waiting
        // for the watcher's own parent check.
        LifecycleTracker.choreographer.removeFrameCallback(resumedFrameWatcher);
        view.setTag(R.id.sl_tag_window_callback_frame_callback, null);
        Object callbacksTag = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
        List list = (List) (CollectionUtils.isMutableList(callbacksTag) ? callbacksTag : null);
        if (list == null) {
            return;
        }
        LifecycleTracker.clearCallbacks(view);
        list.clear();
        view.setTag(R.id.sl_tag_window_callback_expected_callbacks, null);
    }
}
