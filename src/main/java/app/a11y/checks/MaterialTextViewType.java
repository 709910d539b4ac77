package app.a11y.checks;

import common.Helpers;

/**
 * Matches MaterialTextView and reuses the text handling from AppCompatTextViewType.
 */
public final class MaterialTextViewType extends AppCompatTextViewType {

    public final Class<?> materialTextViewClass = Helpers.classOrNull("com.google.android.material.textview.MaterialTextView");

    @Override
    public final Class<?> getViewClass() {
        return materialTextViewClass;
    }
}
