package app.a11y.checks;

import android.widget.Spinner;

import view.snapshot.ViewGroupSnapshotBuilder;

/**
 * Matches Spinner and overrides nothing else from ViewGroupSnapshotBuilder.
 */
public class SpinnerType extends ViewGroupSnapshotBuilder {
    @Override
    public Class<?> getViewClass() {
        return Spinner.class;
    }
}
