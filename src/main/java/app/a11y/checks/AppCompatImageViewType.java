package app.a11y.checks;

import common.Helpers;

/**
 * Matches AppCompatImageView and reuses the image handling from ImageViewType.
 */
public class AppCompatImageViewType extends ImageViewType {

    public final Class<?> appCompatImageViewClass = Helpers.classOrNull("androidx.appcompat.widget.AppCompatImageView");

    @Override
    public Class<?> getViewClass() {
        return appCompatImageViewClass;
    }
}
