package app.a11y.checks;

/**
 * Matches BarLineChartBase and keeps the fixed orientation of BarChartType.
 */
public class BarLineChartBaseType extends BarChartType {

    public final Class<?> barLineChartBaseClass = kb.d_2.V0("com.github.mikephil.charting.charts.BarLineChartBase");

    @Override
    public Class<?> getViewClass() {
        return barLineChartBaseClass;
    }
}
