package app.a11y.checks;

/**
 * Text handling comes from TextViewShape, and two material and menu types extend this class.
 */
public class AppCompatTextViewType extends TextViewShape {

    public final Class<?> appCompatTextViewClass = kb.d_2.V0("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public Class<?> getViewClass() {
        return appCompatTextViewClass;
    }
}
