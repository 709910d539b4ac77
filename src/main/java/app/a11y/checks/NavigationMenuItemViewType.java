package app.a11y.checks;

/**
 * Matches NavigationMenuItemView, whose layout handling comes from LinearLayoutMapper.
 */
public final class NavigationMenuItemViewType extends LinearLayoutMapper {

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
