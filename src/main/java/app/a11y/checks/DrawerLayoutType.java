package app.a11y.checks;

/**
 * DrawerLayout mapping: a group whose drawers are children.
 */
public class DrawerLayoutType extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> drawerLayoutClass = kb.d_2.V0("androidx.drawerlayout.widget.DrawerLayout");

    @Override
    public Class getViewClass() {
        return this.drawerLayoutClass;
    }
}
