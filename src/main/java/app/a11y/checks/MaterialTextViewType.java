package app.a11y.checks;

/**
 * Matches MaterialTextView and reuses the text handling from AppCompatTextViewType.
 */
public final class MaterialTextViewType extends AppCompatTextViewType {

    public final Class<?> materialTextViewClass = kb.d_2.V0("com.google.android.material.textview.MaterialTextView");

    @Override
    public final Class<?> getViewClass() {
        return materialTextViewClass;
    }
}
