package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;

/**
 * Matches the platform DecorView and builds its snapshot through ViewGroupSnapshotBuilder.
 */
public final class DecorViewType extends ViewGroupSnapshotBuilder {

    public final Class<?> decorViewClass = kb.d_2.V0("com.android.internal.policy.DecorView");

    @Override
    public final Class<?> getViewClass() {
        return decorViewClass;
    }
}
