/*
 * Maps FrameLayout as a plain view group; getViewClass returns the platform class, which is always
 * present.
 */
package app.a11y.checks;

/**
 * FrameLayout mapping, the base of the container widgets (cards, scroll views, popups).
 */
public class ContainerViewTypeBase extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> frameLayoutClass = android.widget.FrameLayout.class;

    @Override
    public Class getViewClass() {
        return this.frameLayoutClass;
    }
}
