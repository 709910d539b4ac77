/*
 * Matches android.widget.Space directly and keeps the rest of ViewHandler's behavior.
 */
package app.a11y.checks;

import android.widget.Space;

import view.snapshot.ViewHandler;

public final class SpaceTarget extends ViewHandler {
    @Override
    public final Class getViewClass() {
        return Space.class;
    }
}
