package app.a11y.checks;

import common.Helpers;

/**
 * Matches TabLayout's nested TabView and reuses the linear layout mapping.
 */
public final class TabViewType extends LinearLayoutMapper {

    public final Class<?> tabViewClass = Helpers.classOrNull("com.google.android.material.tabs.TabLayout$TabView");

    @Override
    public final Class<?> getViewClass() {
        return tabViewClass;
    }
}
