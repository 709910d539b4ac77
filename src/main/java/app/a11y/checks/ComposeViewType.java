package app.a11y.checks;

import view.snapshot.ViewGroupSnapshotBuilder;

/**
 * Matches ComposeView, with snapshot building taken from ViewGroupSnapshotBuilder.
 */
public final class ComposeViewType extends ViewGroupSnapshotBuilder {

    public final Class<?> composeViewClass = kb.d_2.V0("androidx.compose.ui.platform.ComposeView");

    @Override
    public final Class<?> getViewClass() {
        return composeViewClass;
    }
}
