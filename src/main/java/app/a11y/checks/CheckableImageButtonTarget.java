package app.a11y.checks;

import common.Helpers;

/**
 * Targets material CheckableImageButton through the class held in checkableImageButtonClass.
 */
public final class CheckableImageButtonTarget extends AppCompatImageButtonType {
    public final Class<?> checkableImageButtonClass = Helpers.classOrNull("com.google.android.material.internal.CheckableImageButton");

    @Override
    public final Class getViewClass() {
        return this.checkableImageButtonClass;
    }
}
