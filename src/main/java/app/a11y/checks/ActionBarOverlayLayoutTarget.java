/*
 * Reuses the ViewGroupSnapshotBuilder handling for the class resolved from the appcompat
 * ActionBarOverlayLayout name.
 */
package app.a11y.checks;

import common.Helpers;
import view.snapshot.ViewGroupSnapshotBuilder;

public final class ActionBarOverlayLayoutTarget extends ViewGroupSnapshotBuilder {
    public final Class<?> viewClass = Helpers.classOrNull("androidx.appcompat.widget.ActionBarOverlayLayout");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
