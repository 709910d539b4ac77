/*
 * Applies the ViewPagerType handling to the class resolved from the platform DayPickerViewPager
 * name.
 */
package app.a11y.checks;

import common.Helpers;

public final class DayPickerViewPagerTarget extends ViewPagerType {
    public final Class<?> viewClass = Helpers.classOrNull("android.widget.DayPickerViewPager");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
