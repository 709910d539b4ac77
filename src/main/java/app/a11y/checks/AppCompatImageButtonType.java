package app.a11y.checks;

import kb.d_2;

/**
 * Matches AppCompatImageButton. Unlike the sibling type classes it is not final.
 */
public class AppCompatImageButtonType extends ImageButtonMapper {
    public final Class<?> appCompatImageButtonClass = d_2.V0("androidx.appcompat.widget.AppCompatImageButton");

    @Override
    public Class<?> getViewClass() {
        return this.appCompatImageButtonClass;
    }
}
