/*
 * Looks up a view-tag id resource by name in the host app's package at run time.
 */
package tags;

import android.content.Context;

/**
 * Resource ids looked up at run time in the host app.
 */
public final class TagKeys {
    private TagKeys() {
    }

    /**
     * The id under which a fragment is kept as a tag on its view, or null when the app has no
     * such id (no fragment library).
     */
    public static Integer tagKeyId(Context context) {
        int id = context.getResources().getIdentifier("fragment_container_view_tag", "id", context.getPackageName());
        // getIdentifier returns 0 when no resource matches, so 0 becomes null instead of being
        // used as an id.
        return id != 0 ? Integer.valueOf(id) : null;
    }
}
