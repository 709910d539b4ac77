package app.a11y.checks;

import kb.d_2;

/**
 * Handled exactly like ImageViewType; only the matched class differs, so the scale-type bounds
 * logic applies unchanged.
 */
public final class CircleImageViewType extends ImageViewType {
    public final Class<?> circleImageViewClass = d_2.V0("androidx.swiperefreshlayout.widget.CircleImageView");

    @Override
    public final Class<?> getViewClass() {
        return this.circleImageViewClass;
    }
}
