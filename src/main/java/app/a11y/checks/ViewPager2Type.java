package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;
import common.Helpers;

/**
 * Matches ViewPager2 and builds its snapshot through ViewGroupSnapshotBuilder.
 */
public final class ViewPager2Type extends ViewGroupSnapshotBuilder {

    public final Class<?> viewPager2Class = Helpers.classOrNull("androidx.viewpager2.widget.ViewPager2");

    @Override
    public final Class<?> getViewClass() {
        return viewPager2Class;
    }
}
