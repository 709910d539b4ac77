/*
 * ImageButton reuses ImageViewType's image items and only names its own class.
 */
package app.a11y.checks;

/**
 * ImageButton mapping: the image items of ImageViewType.
 */
public class ImageButtonMapper extends ImageViewType {
    public final Class<?> imageButtonClass = android.widget.ImageButton.class;

    @Override
    public Class getViewClass() {
        return this.imageButtonClass;
    }
}
