package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;
import common.Helpers;

/**
 * Matches FlexboxLayout and builds its snapshot through ViewGroupSnapshotBuilder.
 */
public final class FlexboxLayoutType extends ViewGroupSnapshotBuilder {

    public final Class<?> flexboxLayoutClass = Helpers.classOrNull("com.google.android.flexbox.FlexboxLayout");

    @Override
    public final Class<?> getViewClass() {
        return flexboxLayoutClass;
    }
}
