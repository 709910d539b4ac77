package app.a11y.checks;

import android.widget.ScrollView;

/**
 * Matches ScrollView, with the container behaviour coming from ContainerViewTypeBase.
 */
public final class ScrollViewType extends ContainerViewTypeBase {

    @Override
    public final Class<?> getViewClass() {
        return ScrollView.class;
    }
}
