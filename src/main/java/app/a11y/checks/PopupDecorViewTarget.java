/*
 * Applies ContainerViewTypeBase handling to the class resolved from the PopupWindow$PopupDecorView
 * name.
 */
package app.a11y.checks;

import common.Helpers;

public final class PopupDecorViewTarget extends ContainerViewTypeBase {
    public final Class<?> viewClass = Helpers.classOrNull("android.widget.PopupWindow$PopupDecorView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
