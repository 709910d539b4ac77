package app.a11y.checks;

import android.widget.EditText;

/**
 * Matches EditText and reuses the text handling from TextViewShape.
 */
public class EditTextType extends TextViewShape {

    @Override
    public Class<?> getViewClass() {
        return EditText.class;
    }
}
