package app.a11y.checks;

import common.Helpers;

/**
 * Matches BarLineChartBase and keeps the fixed orientation of BarChartType.
 */
public class BarLineChartBaseType extends BarChartType {

    public final Class<?> barLineChartBaseClass = Helpers.classOrNull("com.github.mikephil.charting.charts.BarLineChartBase");

    @Override
    public Class<?> getViewClass() {
        return barLineChartBaseClass;
    }
}
