package app.a11y.checks;

/**
 * Matches NavigationMenuItemView, whose layout handling comes from LinearLayoutTypeBase.
 */
public final class NavigationMenuItemViewType extends LinearLayoutTypeBase {

    public final Class<?> navigationMenuItemViewClass;

    public NavigationMenuItemViewType() {
        Class<?> cls = kb.d_2.V0("com.google.android.material.internal.ForegroundLinearLayout");
        this.navigationMenuItemViewClass = kb.d_2.V0("com.google.android.material.internal.NavigationMenuItemView");
    }

    @Override
    public final Class<?> getViewClass() {
        return navigationMenuItemViewClass;
    }
}
