/*
 * Static helpers: a Kotlin not-null parameter check that throws on null, an edit-mode test, and a
 * content-view lookup that goes through CommonUtils.rootViewOf.
 */
package checks;

import android.app.Activity;
import android.view.View;

import common.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Argument checks and view lookups used by the interaction tracking.
 */
public final class Checks {
    private Checks() {}

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** True for views drawn by a layout editor preview, whose events are not reported. */
    public static boolean isPreview(View view) {
        return view.isInEditMode();
    }

    /** The activity's content view, or null while its window has no decor yet. */
    public static View findContentView(Activity activity) {
        View decor = CommonUtils.rootViewOf(activity);
        // Looks up android.R.id.content under the decor, the frame that holds the activity's own
        // layout.
        return decor == null ? null : decor.findViewById(android.R.id.content);
    }
}
