package app.a11y.checks;

/**
 * ViewPager mapping: a group whose pages are children moved by its scroll offset.
 */
public class ViewPagerType extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> viewPagerClass = kb.d_2.V0("androidx.viewpager.widget.ViewPager");

    @Override
    public Class getViewClass() {
        return this.viewPagerClass;
    }
}
