package app.a11y.checks;

/**
 * Matches SwitchMaterial, with the switch handling taken from SwitchCompatMapper.
 */
public final class SwitchMaterialType extends SwitchCompatMapper {

    public final Class<?> switchMaterialClass = kb.d_2.V0("com.google.android.material.switchmaterial.SwitchMaterial");

    @Override
    public final Class<?> getViewClass() {
        return switchMaterialClass;
    }
}
