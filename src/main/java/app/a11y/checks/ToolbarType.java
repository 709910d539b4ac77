package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;

/**
 * Matches the AppCompat Toolbar, with snapshot building taken from ViewGroupSnapshotBuilder.
 */
public final class ToolbarType extends ViewGroupSnapshotBuilder {

    public final Class<?> toolbarClass = kb.d_2.V0("androidx.appcompat.widget.Toolbar");

    @Override
    public final Class<?> getViewClass() {
        return toolbarClass;
    }
}
