package app.a11y.checks;

import android.view.View;

import view.snapshot.ViewGroupSnapshotBuilder;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

public class BarChartType extends ViewGroupSnapshotBuilder {

    public final Class<?> barChartClass = Helpers.classOrNull("com.github.mikephil.charting.charts.BarChart");

    @Override
    public final int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 2;
    }

    @Override
    public Class<?> getViewClass() {
        return barChartClass;
    }
}
