/*
 * Applies the compound-button mapping unchanged to ToggleButton views.
 */
package app.a11y.checks;

import android.widget.ToggleButton;

public class ToggleButtonType extends CompoundButtonType {
    @Override
    public Class<?> getViewClass() {
        return ToggleButton.class;
    }
}
