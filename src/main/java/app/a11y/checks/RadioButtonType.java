/*
 * Same items as CompoundButtonType; only the matched class, RadioButton, differs.
 */
package app.a11y.checks;

/**
 * RadioButton mapping: the compound button items.
 */
public class RadioButtonType extends CompoundButtonType {
    public final Class<?> radioButtonClass = android.widget.RadioButton.class;

    @Override
    public Class getViewClass() {
        return this.radioButtonClass;
    }
}
