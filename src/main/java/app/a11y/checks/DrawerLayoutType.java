/*
 * DrawerLayout is looked up by name when the mapper is constructed and then walked like any view
 * group, so its drawers are mapped as children.
 */
package app.a11y.checks;

import common.Helpers;

/**
 * DrawerLayout mapping: a group whose drawers are children.
 */
public class DrawerLayoutType extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> drawerLayoutClass = Helpers.classOrNull("androidx.drawerlayout.widget.DrawerLayout");

    @Override
    public Class getViewClass() {
        return this.drawerLayoutClass;
    }
}
