package app.a11y.checks;

import kb.d_2;

/**
 * Matches MaterialRadioButton; every other behaviour comes from RadioButtonType unchanged.
 */
public final class MaterialRadioButtonType extends RadioButtonType {
    public final Class<?> materialRadioButtonClass = d_2.V0("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final Class<?> getViewClass() {
        return this.materialRadioButtonClass;
    }
}
