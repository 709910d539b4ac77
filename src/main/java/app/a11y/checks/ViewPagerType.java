package app.a11y.checks;

import common.Helpers;

/**
 * ViewPager mapping: a group whose pages are children moved by its scroll offset.
 */
public class ViewPagerType extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> viewPagerClass = Helpers.classOrNull("androidx.viewpager.widget.ViewPager");

    @Override
    public Class getViewClass() {
        return this.viewPagerClass;
    }
}
