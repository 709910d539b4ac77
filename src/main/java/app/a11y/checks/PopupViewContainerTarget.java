/*
 * Applies ContainerViewTypeBase handling to the class resolved from the
 * PopupWindow$PopupViewContainer name.
 */
package app.a11y.checks;

import common.Helpers;

public final class PopupViewContainerTarget extends ContainerViewTypeBase {
    public final Class<?> viewClass = Helpers.classOrNull("android.widget.PopupWindow$PopupViewContainer");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
