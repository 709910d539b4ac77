/*
 * Maps Compose's AndroidViewHolder as a view group, so the classic view embedded in it is walked.
 * The class is looked up by name when the mapper is constructed.
 */
package app.a11y.checks;

import common.Helpers;

/**
 * Compose AndroidViewHolder mapping: the group holding an embedded view.
 */
public class AndroidViewHolderMapper extends view.snapshot.ViewGroupSnapshotBuilder {
    public final Class<?> androidViewHolderClass = Helpers.classOrNull("androidx.compose.ui.viewinterop.AndroidViewHolder");

    @Override
    public Class getViewClass() {
        return this.androidViewHolderClass;
    }
}
