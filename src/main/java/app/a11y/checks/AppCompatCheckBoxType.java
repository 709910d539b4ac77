package app.a11y.checks;

import common.Helpers;

/**
 * Matches the AppCompat checkbox, with the checkbox mapping taken from CheckBoxMapper.
 */
public class AppCompatCheckBoxType extends CheckBoxMapper {

    public final Class<?> appCompatCheckBoxClass = Helpers.classOrNull("androidx.appcompat.widget.AppCompatCheckBox");

    @Override
    public Class<?> getViewClass() {
        return appCompatCheckBoxClass;
    }
}
