package app.a11y.checks;

import kb.d_2;

/**
 * Matches MaterialButton; all handling comes from AppCompatButtonMapper.
 */
public final class MaterialButtonType extends AppCompatButtonMapper {
    public final Class<?> materialButtonClass = d_2.V0("com.google.android.material.button.MaterialButton");

    @Override
    public final Class<?> getViewClass() {
        return this.materialButtonClass;
    }
}
