package app.a11y.checks;

import kb.d_2;

/**
 * Matches FixedDrawerLayout; all handling comes from DrawerLayoutType.
 */
public final class FixedDrawerLayoutType extends DrawerLayoutType {
    public final Class<?> fixedDrawerLayoutClass = d_2.V0("androidx.drawerlayout.widget.FixedDrawerLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.fixedDrawerLayoutClass;
    }
}
