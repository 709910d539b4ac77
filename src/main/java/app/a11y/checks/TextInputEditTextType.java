package app.a11y.checks;

import common.Helpers;

/**
 * Matches TextInputEditText, with the mapping taken from AppCompatEditTextMapper.
 */
public final class TextInputEditTextType extends AppCompatEditTextMapper {

    public final Class<?> textInputEditTextClass = Helpers.classOrNull("com.google.android.material.textfield.TextInputEditText");

    @Override
    public final Class<?> getViewClass() {
        return textInputEditTextClass;
    }
}
