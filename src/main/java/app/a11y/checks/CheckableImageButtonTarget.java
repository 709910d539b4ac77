package app.a11y.checks;

import kb.d_2;

/**
 * Targets material CheckableImageButton through the class held in viewClass6.
 */
public final class CheckableImageButtonTarget extends AppCompatImageButtonType {
    public final Class<?> viewClass6 = d_2.V0("com.google.android.material.internal.CheckableImageButton");

    @Override
    public final Class getViewClass() {
        return this.viewClass6;
    }
}
