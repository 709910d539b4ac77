package app.a11y.checks;

/**
 * Matches the AppCompat checkbox, with the checkbox mapping taken from CheckBoxMapper.
 */
public class AppCompatCheckBoxType extends CheckBoxMapper {

    public final Class<?> appCompatCheckBoxClass = kb.d_2.V0("androidx.appcompat.widget.AppCompatCheckBox");

    @Override
    public Class<?> getViewClass() {
        return appCompatCheckBoxClass;
    }
}
