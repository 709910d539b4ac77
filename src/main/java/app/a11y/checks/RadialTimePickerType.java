package app.a11y.checks;

import android.view.View;

import view.snapshot.ViewGroupSnapshotBuilder;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

public final class RadialTimePickerType extends ViewGroupSnapshotBuilder {

    public final Class<?> radialTimePickerClass = Helpers.classOrNull("android.widget.RadialTimePickerView");

    /**
     * Always reports orientation 2, whatever the view's state; BarChartType uses 2 as well.
     */
    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 2;
    }

    @Override
    public final Class<?> getViewClass() {
        return radialTimePickerClass;
    }
}
