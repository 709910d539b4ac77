package app.a11y.checks;

import kb.d_2;

/**
 * Targets the platform DayPickerViewPager through the class held in viewClass.
 */
public final class DayPickerViewPagerTarget extends ViewPagerType {
    public final Class<?> viewClass = d_2.V0("android.widget.DayPickerViewPager");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
