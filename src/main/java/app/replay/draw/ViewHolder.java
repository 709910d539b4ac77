package app.replay.draw;

import kotlin.jvm.internal.Intrinsics;
import wireframe.WireframeNode;

/**
 * Draw target wrapping a wireframe node, which must not be null.
 */
public final class ViewHolder implements DrawTarget {
    public final WireframeNode view;

    public ViewHolder(WireframeNode view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
