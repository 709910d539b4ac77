/*
 * Reuses ViewGroupSnapshotBuilder handling for the class resolved from the Compose
 * AndroidViewsHandler name, and reports node type 1 for every view.
 */
package app.a11y.checks;

import android.view.View;

import common.Helpers;
import view.snapshot.ViewGroupSnapshotBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidViewsHandlerTarget extends ViewGroupSnapshotBuilder {
    public final Class<?> viewClass = Helpers.classOrNull("androidx.compose.ui.platform.AndroidViewsHandler");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }

    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is only null-checked and never changes the result.
        return 1;
    }
}
