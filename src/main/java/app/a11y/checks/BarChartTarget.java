package app.a11y.checks;

import kb.d_2;

/**
 * Targets the charting BarChart through the class held in viewClass.
 */
public class BarChartTarget extends BarLineChartBaseType {
    public final Class<?> viewClass = d_2.V0("com.github.mikephil.charting.charts.BarChart");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
