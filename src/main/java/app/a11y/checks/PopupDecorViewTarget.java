package app.a11y.checks;

import kb.d_2;

/**
 * Targets the platform PopupWindow$PopupDecorView through the class held in viewClass.
 */
public final class PopupDecorViewTarget extends ContainerViewTypeBase {
    public final Class<?> viewClass = d_2.V0("android.widget.PopupWindow$PopupDecorView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
