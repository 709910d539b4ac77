package app.a11y.checks;

/**
 * AppCompatButton mapping: the text items of TextViewShape.
 */
public class AppCompatButtonMapper extends TextViewShape {
    public final Class<?> appCompatButtonClass = kb.d_2.V0("androidx.appcompat.widget.AppCompatButton");

    @Override
    public Class getViewClass() {
        return this.appCompatButtonClass;
    }
}
