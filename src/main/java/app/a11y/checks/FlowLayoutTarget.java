/*
 * Applies ViewGroupSnapshotBuilder handling to the class resolved from the material FlowLayout
 * name; the class is not final.
 */
package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;

import common.Helpers;

public class FlowLayoutTarget extends ViewGroupSnapshotBuilder {
    public final Class<?> viewClass = Helpers.classOrNull("com.google.android.material.internal.FlowLayout");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
