package app.a11y.checks;

/**
 * AppCompatEditText mapping: the text items of EditTextType.
 */
public class AppCompatEditTextMapper extends EditTextType {
    public final Class<?> appCompatEditTextClass = kb.d_2.V0("androidx.appcompat.widget.AppCompatEditText");

    @Override
    public Class getViewClass() {
        return this.appCompatEditTextClass;
    }
}
