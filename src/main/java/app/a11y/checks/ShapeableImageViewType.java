package app.a11y.checks;

/**
 * Matches ShapeableImageView, with image handling taken from AppCompatImageViewType.
 */
public final class ShapeableImageViewType extends AppCompatImageViewType {

    public final Class<?> shapeableImageViewClass = kb.d_2.V0("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final Class<?> getViewClass() {
        return shapeableImageViewClass;
    }
}
