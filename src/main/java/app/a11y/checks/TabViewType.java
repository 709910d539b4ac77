package app.a11y.checks;

/**
 * Matches TabLayout's nested TabView and reuses the linear layout mapping.
 */
public final class TabViewType extends LinearLayoutMapper {

    public final Class<?> tabViewClass = kb.d_2.V0("com.google.android.material.tabs.TabLayout$TabView");

    @Override
    public final Class<?> getViewClass() {
        return tabViewClass;
    }
}
