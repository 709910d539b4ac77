package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;
import common.Helpers;

/**
 * Matches the AppCompat Toolbar, with snapshot building taken from ViewGroupSnapshotBuilder.
 */
public final class ToolbarType extends ViewGroupSnapshotBuilder {

    public final Class<?> toolbarClass = Helpers.classOrNull("androidx.appcompat.widget.Toolbar");

    @Override
    public final Class<?> getViewClass() {
        return toolbarClass;
    }
}
