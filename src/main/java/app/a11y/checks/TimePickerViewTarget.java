package app.a11y.checks;

import kb.d_2;

/**
 * Targets the platform TextInputTimePickerView through the class held in viewClass.
 */
public final class TimePickerViewTarget extends RelativeLayoutType {
    public final Class<?> viewClass = d_2.V0("android.widget.TextInputTimePickerView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
