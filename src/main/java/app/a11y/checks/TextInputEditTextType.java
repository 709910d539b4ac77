package app.a11y.checks;

/**
 * Matches TextInputEditText, with the mapping taken from AppCompatEditTextMapper.
 */
public final class TextInputEditTextType extends AppCompatEditTextMapper {

    public final Class<?> textInputEditTextClass = kb.d_2.V0("com.google.android.material.textfield.TextInputEditText");

    @Override
    public final Class<?> getViewClass() {
        return textInputEditTextClass;
    }
}
