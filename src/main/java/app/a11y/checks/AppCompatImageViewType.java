package app.a11y.checks;

/**
 * Matches AppCompatImageView and reuses the image handling from ImageViewType.
 */
public class AppCompatImageViewType extends ImageViewType {

    public final Class<?> appCompatImageViewClass = kb.d_2.V0("androidx.appcompat.widget.AppCompatImageView");

    @Override
    public Class<?> getViewClass() {
        return appCompatImageViewClass;
    }
}
