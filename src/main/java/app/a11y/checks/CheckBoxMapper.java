/*
 * Same items as CompoundButtonType; only the matched class, CheckBox, differs.
 */
package app.a11y.checks;

/**
 * CheckBox mapping: the compound button items.
 */
public class CheckBoxMapper extends CompoundButtonType {
    public final Class<?> checkBoxClass = android.widget.CheckBox.class;

    @Override
    public Class getViewClass() {
        return this.checkBoxClass;
    }
}
