/*
 * Static projections that return the very Rect an item or node holds, typed as Object. Nothing is
 * copied, so changes to the result reach the item or node.
 */
package observe;

import model.DrawableItem;
import wireframe.WireframeNode;

/**
 * Projections of recorded items and nodes, for passing them to code that only needs the area.
 */
public final class ObservedListUtil {
    private ObservedListUtil() {
    }

    /** The rect of the item. */
    public static Object fromItem(DrawableItem item) {
        return item.bounds;
    }

    /** The rect of the node. */
    public static Object fromNode(WireframeNode node) {
        return node.rect;
    }
}
