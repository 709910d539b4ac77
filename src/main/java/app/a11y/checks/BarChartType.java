package app.a11y.checks;

import android.view.View;

import view.snapshot.ViewGroupSnapshotBuilder;

public class BarChartType extends ViewGroupSnapshotBuilder {

    public final Class<?> barChartClass = kb.d_2.V0("com.github.mikephil.charting.charts.BarChart");

    @Override
    public final int getNodeType(View view) {
        kb.d_2.A(view, "view");
        return 2;
    }

    @Override
    public Class<?> getViewClass() {
        return barChartClass;
    }
}
