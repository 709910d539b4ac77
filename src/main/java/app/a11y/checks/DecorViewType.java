package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;
import common.Helpers;

/**
 * Matches the platform DecorView and builds its snapshot through ViewGroupSnapshotBuilder.
 */
public final class DecorViewType extends ViewGroupSnapshotBuilder {

    public final Class<?> decorViewClass = Helpers.classOrNull("com.android.internal.policy.DecorView");

    @Override
    public final Class<?> getViewClass() {
        return decorViewClass;
    }
}
