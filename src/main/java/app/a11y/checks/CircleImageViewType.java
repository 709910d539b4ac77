/*
 * Points the image-view mapping at CircleImageView, looked up by name through Helpers.classOrNull;
 * everything else is inherited.
 */
package app.a11y.checks;

import common.Helpers;

public final class CircleImageViewType extends ImageViewType {
    public final Class<?> circleImageViewClass = Helpers.classOrNull("androidx.swiperefreshlayout.widget.CircleImageView");

    @Override
    public final Class<?> getViewClass() {
        return this.circleImageViewClass;
    }
}
