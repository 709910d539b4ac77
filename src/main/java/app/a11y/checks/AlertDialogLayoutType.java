package app.a11y.checks;

import kb.d_2;

/**
 * Platform-internal dialog layout, handled by the LinearLayoutMapper rules; only the matched class
 * differs.
 */
public final class AlertDialogLayoutType extends LinearLayoutMapper {
    public final Class<?> alertDialogLayoutClass = d_2.V0("com.android.internal.widget.AlertDialogLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.alertDialogLayoutClass;
    }
}
