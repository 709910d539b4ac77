/*
 * Applies the BarLineChartBaseType handling to the class resolved from the BarChart name.
 */
package app.a11y.checks;

import common.Helpers;

public class BarChartTarget extends BarLineChartBaseType {
    public final Class<?> viewClass = Helpers.classOrNull("com.github.mikephil.charting.charts.BarChart");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
