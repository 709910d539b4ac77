package identity;

import android.view.View;

/**
 * The id a native view carries in a wireframe: its identity hash.
 */
public final class ViewIdentity {
    private ViewIdentity() {}

    public static String idOf(View view) {
        return String.valueOf(System.identityHashCode(view));
    }
}
