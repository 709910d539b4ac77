package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;

/**
 * Matches FlexboxLayout and builds its snapshot through ViewGroupSnapshotBuilder.
 */
public final class FlexboxLayoutType extends ViewGroupSnapshotBuilder {

    public final Class<?> flexboxLayoutClass = kb.d_2.V0("com.google.android.flexbox.FlexboxLayout");

    @Override
    public final Class<?> getViewClass() {
        return flexboxLayoutClass;
    }
}
