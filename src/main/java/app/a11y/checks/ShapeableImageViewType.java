package app.a11y.checks;

import common.Helpers;

/**
 * Matches ShapeableImageView, with image handling taken from AppCompatImageViewType.
 */
public final class ShapeableImageViewType extends AppCompatImageViewType {

    public final Class<?> shapeableImageViewClass = Helpers.classOrNull("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final Class<?> getViewClass() {
        return shapeableImageViewClass;
    }
}
