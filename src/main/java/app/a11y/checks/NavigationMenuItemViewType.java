package app.a11y.checks;

import common.Helpers;

/**
 * Matches NavigationMenuItemView, whose layout handling comes from LinearLayoutMapper.
 */
public final class NavigationMenuItemViewType extends LinearLayoutMapper {

    public final Class<?> navigationMenuItemViewClass;

    public NavigationMenuItemViewType() {
        Class<?> cls = Helpers.classOrNull("com.google.android.material.internal.ForegroundLinearLayout");
        this.navigationMenuItemViewClass = Helpers.classOrNull("com.google.android.material.internal.NavigationMenuItemView");
    }

    @Override
    public final Class<?> getViewClass() {
        return navigationMenuItemViewClass;
    }
}
