package app.a11y.checks;

import common.Helpers;

/**
 * Matches HorizontalBarChart and reuses the chart handling from BarChartTarget.
 */
public final class HorizontalBarChartType extends BarChartTarget {

    public final Class<?> horizontalBarChartClass = Helpers.classOrNull("com.github.mikephil.charting.charts.HorizontalBarChart");

    @Override
    public final Class<?> getViewClass() {
        return horizontalBarChartClass;
    }
}
