/*
 * Sets a view's sl_tag_running_visibility_animation tag to true when a LayoutTransition starts
 * making a non-visible view disappear, and to false when that transition ends.
 */
package app.a11y.checks;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import com.aiy.laced.R;
import kotlin.jvm.internal.Intrinsics;


public final class VisibilityTransitionListener implements LayoutTransition.TransitionListener {

    @Override
    public final void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only DISAPPEARING transitions on views that are INVISIBLE or GONE touch the tag;
        // appearing and change transitions leave it as it was, and the same check guards
        // startTransition.
        if (view.getVisibility() != View.VISIBLE && transitionType == LayoutTransition.DISAPPEARING) {
            view.setTag(R.id.sl_tag_running_visibility_animation, false);
        }
    }

    @Override
    public final void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getVisibility() != View.VISIBLE && transitionType == LayoutTransition.DISAPPEARING) {
            view.setTag(R.id.sl_tag_running_visibility_animation, true);
        }
    }
}
