package app.a11y.checks;

import common.Helpers;

/**
 * Text handling comes from TextViewShape, and two material and menu types extend this class.
 */
public class AppCompatTextViewType extends TextViewShape {

    public final Class<?> appCompatTextViewClass = Helpers.classOrNull("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public Class<?> getViewClass() {
        return appCompatTextViewClass;
    }
}
