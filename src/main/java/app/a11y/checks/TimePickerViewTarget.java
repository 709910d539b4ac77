/*
 * Applies RelativeLayoutType handling to the class resolved from the platform
 * TextInputTimePickerView name.
 */
package app.a11y.checks;

import common.Helpers;

public final class TimePickerViewTarget extends RelativeLayoutType {
    public final Class<?> viewClass = Helpers.classOrNull("android.widget.TextInputTimePickerView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
