package app.a11y.checks;

/**
 * Matches HorizontalBarChart and reuses the chart handling from BarChartTarget.
 */
public final class HorizontalBarChartType extends BarChartTarget {

    public final Class<?> horizontalBarChartClass = kb.d_2.V0("com.github.mikephil.charting.charts.HorizontalBarChart");

    @Override
    public final Class<?> getViewClass() {
        return horizontalBarChartClass;
    }
}
