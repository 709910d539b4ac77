/*
 * Points the linear-layout mapping at AlertDialogLayout, looked up by name through
 * Helpers.classOrNull; everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public final class AlertDialogLayoutType extends LinearLayoutMapper {
    public final Class<?> alertDialogLayoutClass = Helpers.classOrNull("com.android.internal.widget.AlertDialogLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.alertDialogLayoutClass;
    }
}
