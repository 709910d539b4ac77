package app.a11y.checks;

import kb.d_2;

/**
 * Targets com.google.android.material.internal.ScrimInsetsFrameLayout through the class held in
 * viewClass.
 */
public class ScrimInsetsFrameTarget extends ContainerViewTypeBase {
    public final Class<?> viewClass = d_2.V0("com.google.android.material.internal.ScrimInsetsFrameLayout");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
