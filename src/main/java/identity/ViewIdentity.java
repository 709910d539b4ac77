/*
 * Static lookup of a view's wireframe id that hands straight to ViewHandler.viewId, so both give
 * the same id.
 */
package identity;

import android.view.View;

import view.snapshot.ViewHandler;

/**
 * The id a native view carries in a wireframe: the recorder's id for it (ViewHandler.viewId).
 */
public final class ViewIdentity {
    private ViewIdentity() {}

    public static String idOf(View view) {
        return ViewHandler.viewId(view);
    }
}
