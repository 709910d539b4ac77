/*
 * Points the radio-button mapping at MaterialRadioButton, looked up by name through
 * Helpers.classOrNull; everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public final class MaterialRadioButtonType extends RadioButtonType {
    public final Class<?> materialRadioButtonClass = Helpers.classOrNull("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final Class<?> getViewClass() {
        return this.materialRadioButtonClass;
    }
}
