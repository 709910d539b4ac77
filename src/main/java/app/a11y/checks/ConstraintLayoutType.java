package app.a11y.checks;

import android.view.View;

import view.snapshot.ViewGroupSnapshotBuilder;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

/**
 * Matches ConstraintLayout and builds its snapshot through ViewGroupSnapshotBuilder.
 */
public final class ConstraintLayoutType extends ViewGroupSnapshotBuilder {

    public final Class<?> constraintLayoutClass = Helpers.classOrNull("androidx.constraintlayout.widget.ConstraintLayout");

    /**
     * Always reports orientation 1, the same value NestedScrollViewType uses.
     */
    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 1;
    }

    @Override
    public final Class<?> getViewClass() {
        return constraintLayoutClass;
    }
}
