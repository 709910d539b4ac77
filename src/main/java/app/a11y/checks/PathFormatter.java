package app.a11y.checks;

import android.graphics.Path;
import android.graphics.RectF;
import kotlin.jvm.internal.Intrinsics;

public abstract class PathFormatter {
    /**
     * Shared scratch bounds that each call overwrites before formatting, so a result only holds
     * the latest path.
     */
    public static final RectF tmpBounds = new RectF();

    public static final String formatPathBounds(Path path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        RectF bounds = tmpBounds;
        path.computeBounds(bounds, false);
        return "Path(bounds: " + bounds + ")";
    }
}
