package app.a11y.checks;

import kb.d_2;
import view.snapshot.ViewGroupSnapshotBuilder;

/**
 * Targets androidx.appcompat ActionBarOverlayLayout through the class held in viewClass.
 */
public final class ActionBarOverlayLayoutTarget extends ViewGroupSnapshotBuilder {
    public final Class<?> viewClass = d_2.V0("androidx.appcompat.widget.ActionBarOverlayLayout");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
