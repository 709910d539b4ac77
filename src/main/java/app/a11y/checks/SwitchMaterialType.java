package app.a11y.checks;

import common.Helpers;

/**
 * Matches SwitchMaterial, with the switch handling taken from SwitchCompatMapper.
 */
public final class SwitchMaterialType extends SwitchCompatMapper {

    public final Class<?> switchMaterialClass = Helpers.classOrNull("com.google.android.material.switchmaterial.SwitchMaterial");

    @Override
    public final Class<?> getViewClass() {
        return switchMaterialClass;
    }
}
