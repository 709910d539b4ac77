/*
 * Points the drawer-layout mapping at FixedDrawerLayout, looked up by name through
 * Helpers.classOrNull; everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public final class FixedDrawerLayoutType extends DrawerLayoutType {
    public final Class<?> fixedDrawerLayoutClass = Helpers.classOrNull("androidx.drawerlayout.widget.FixedDrawerLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.fixedDrawerLayoutClass;
    }
}
