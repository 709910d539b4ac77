/*
 * Points the linear-layout mapping at ButtonBarLayout, looked up by name through
 * Helpers.classOrNull; everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public final class ButtonBarLayoutType extends LinearLayoutMapper {
    public final Class<?> buttonBarLayoutClass = Helpers.classOrNull("androidx.appcompat.widget.ButtonBarLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.buttonBarLayoutClass;
    }
}
