/*
 * Applies ContainerViewTypeBase handling to the class resolved from the material
 * ScrimInsetsFrameLayout name.
 */
package app.a11y.checks;

import common.Helpers;

public class ScrimInsetsFrameTarget extends ContainerViewTypeBase {
    public final Class<?> viewClass = Helpers.classOrNull("com.google.android.material.internal.ScrimInsetsFrameLayout");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
