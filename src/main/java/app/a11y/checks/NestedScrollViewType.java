package app.a11y.checks;

import android.graphics.Point;
import android.view.View;

import view.snapshot.ViewGroupSnapshotBuilder;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

public final class NestedScrollViewType extends ViewGroupSnapshotBuilder {

    public final Class<?> nestedScrollViewClass = Helpers.classOrNull("androidx.core.widget.NestedScrollView");

    /**
     * Always reports orientation 1, as ConstraintLayoutType does.
     */
    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 1;
    }

    @Override
    public final Class<?> getViewClass() {
        return nestedScrollViewClass;
    }

    /**
     * The position is the view's current scroll offset on both axes.
     */
    @Override
    public final Point getScrollOffset(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new Point(view.getScrollX(), view.getScrollY());
    }
}
