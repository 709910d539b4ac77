package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;

import kb.d_2;

/**
 * Targets material FlowLayout through the class held in viewClass.
 */
public class FlowLayoutTarget extends ViewGroupSnapshotBuilder {
    public final Class<?> viewClass = d_2.V0("com.google.android.material.internal.FlowLayout");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
