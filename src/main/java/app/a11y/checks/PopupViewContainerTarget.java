package app.a11y.checks;

import kb.d_2;

/**
 * Targets the platform PopupWindow$PopupViewContainer through the class held in viewClass.
 */
public final class PopupViewContainerTarget extends ContainerViewTypeBase {
    public final Class<?> viewClass = d_2.V0("android.widget.PopupWindow$PopupViewContainer");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
