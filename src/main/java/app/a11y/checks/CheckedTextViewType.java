package app.a11y.checks;

import android.widget.CheckedTextView;

/**
 * Matches CheckedTextView and reuses the text handling from TextViewShape.
 */
public class CheckedTextViewType extends TextViewShape {

    @Override
    public Class<?> getViewClass() {
        return CheckedTextView.class;
    }
}
