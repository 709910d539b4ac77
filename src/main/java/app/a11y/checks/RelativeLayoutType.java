package app.a11y.checks;

import android.widget.RelativeLayout;

import view.snapshot.ViewGroupSnapshotBuilder;

/**
 * Matches RelativeLayout and builds its snapshot through ViewGroupSnapshotBuilder.
 */
public class RelativeLayoutType extends ViewGroupSnapshotBuilder {

    @Override
    public Class<?> getViewClass() {
        return RelativeLayout.class;
    }
}
