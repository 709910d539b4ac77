/*
 * getViewClass returns the platform LinearLayout class, which is always present, unlike the
 * mappers that look their class up by name.
 */
package app.a11y.checks;

/**
 * LinearLayout mapping: a group whose children are walked; its subclasses only name their class.
 */
public class LinearLayoutMapper extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> linearLayoutClass = android.widget.LinearLayout.class;

    @Override
    public Class getViewClass() {
        return this.linearLayoutClass;
    }
}
