/*
 * Points the image-button mapping at AppCompatImageButton, looked up by name through
 * Helpers.classOrNull; everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public class AppCompatImageButtonType extends ImageButtonMapper {
    public final Class<?> appCompatImageButtonClass = Helpers.classOrNull("androidx.appcompat.widget.AppCompatImageButton");

    @Override
    public Class<?> getViewClass() {
        return this.appCompatImageButtonClass;
    }
}
