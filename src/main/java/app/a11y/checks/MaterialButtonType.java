/*
 * Points the AppCompat button mapping at MaterialButton, looked up by name through
 * Helpers.classOrNull; everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public final class MaterialButtonType extends AppCompatButtonMapper {
    public final Class<?> materialButtonClass = Helpers.classOrNull("com.google.android.material.button.MaterialButton");

    @Override
    public final Class<?> getViewClass() {
        return this.materialButtonClass;
    }
}
