/*
 * Immutable view entry of a wireframe window, holding bounds, type, drawn items and children. The
 * short constructor fills the remaining fields with defaults by calling the full one.
 */
package wireframe;

import android.graphics.Rect;

import java.util.List;

/**
 * A view inside a wireframe window: its id, its type, its bounds on screen, what it draws (items:
 * DrawableItems or WireframeSkeletons) and its child views (null when it has none).
 */
public final class WireframeView {
    public final String id;
    public final String type;
    public final Rect bounds;
    public final String typeName;
    public final boolean selfDrawn;
    public final float alpha;
    public final boolean isSensitive;
    public final List items;
    public final List children;

    public WireframeView(String id, String type, Rect bounds, String typeName, boolean selfDrawn, float alpha,
            boolean isSensitive, List items, List children) {
        this.id = id;
        this.type = type;
        this.bounds = bounds;
        this.typeName = typeName;
        this.selfDrawn = selfDrawn;
        this.alpha = alpha;
        this.isSensitive = isSensitive;
        this.items = items;
        this.children = children;
    }

    /**
     * A plain, opaque and not sensitive view of the given type.
     */
    public WireframeView(String id, Rect bounds, List items, List children, String type) {
        // type also serves as typeName, alpha is 1, and selfDrawn and isSensitive are false. The
        // parameter order differs from the full constructor, with type coming last.
        this(id, type, bounds, type, false, 1.0f, false, items, children);
    }

    public String toString() {
        // typeName, selfDrawn, alpha and isSensitive are left out of the text.
        return "WireframeView(id=" + id + ", type=" + type + ", bounds=" + bounds + ", items=" + items
                + ", children=" + children + ")";
    }
}
