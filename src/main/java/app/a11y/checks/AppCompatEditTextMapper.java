/*
 * Reuses EditTextType's text items for AppCompatEditText. The class is looked up by name when the
 * mapper is constructed, and only getViewClass differs.
 */
package app.a11y.checks;

import common.Helpers;

/**
 * AppCompatEditText mapping: the text items of EditTextType.
 */
public class AppCompatEditTextMapper extends EditTextType {
    public final Class<?> appCompatEditTextClass = Helpers.classOrNull("androidx.appcompat.widget.AppCompatEditText");

    @Override
    public Class getViewClass() {
        return this.appCompatEditTextClass;
    }
}
