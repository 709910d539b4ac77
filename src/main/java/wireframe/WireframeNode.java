/*
 * Immutable node of a captured view tree. It is set once through the constructor and changed only
 * by making copies with copy. items and itemsOver hold what is drawn below and above the children.
 * The getters bounds and skeletons expose rect and items under their other names.
 */
package wireframe;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * The description of one recorded view (or Compose element): where it is, what it draws and its
 * children in drawing order. Rects are in capture coordinates.
 */
public final class WireframeNode {
    public final String id;
    /** Full class name of the view. */
    public final String name;
    /**
     * The Rect is stored as passed, and Rect is mutable.
     */
    public final Rect rect;
    public final ViewType viewType;
    /** Simple class name of the view. */
    public final String typeName;
    /** The view draws content of its own that its items do not describe (node type 2). */
    public final boolean selfDrawn;
    /** Scroll offset in capture pixels, subtracted from child positions; null when unscrolled. */
    public final Point scrollOffset;
    public final float alpha;
    /** Items drawn under the children (model.DrawableItem, or skeletons for Compose entries). */
    public final List items;
    /** Items drawn over the children; null when there are none. */
    public final List itemsOver;
    /** Child nodes in ascending z order (or masked rects of a web page); may be null. */
    public final List children;
    /** Identity of the view within its window. */
    public final String key;
    /** The handler could describe every drawable of the view. */
    public final boolean isSupported;
    /**
     * ViewHandler.createNode always passes false here; another value comes only through copy with
     * bit 13 clear.
     */
    public final boolean isSensitive;
    /**
     * A locked platform.bridge.PlatformBridge while parts of the node (web page rects) are still
     * being filled in, on the main thread: readers there wait for it to open (CaptureHelper
     * describes the node again then), others may call its unlockAll(). Null when the node is complete.
     */
    public final Object lock;

    /**
     * The parameter order matters to copy: its bit numbers count these parameters from id as bit
     * 0, up to lock as bit 14.
     */
    public WireframeNode(String id, String name, Rect rect, ViewType viewType, String typeName, boolean selfDrawn,
                         Point scrollOffset, float alpha, List items, List itemsOver, List children, String key,
                         boolean isSupported, boolean isSensitive, Object lock) {
        this.id = id;
        this.name = name;
        this.rect = rect;
        this.viewType = viewType;
        this.typeName = typeName;
        this.selfDrawn = selfDrawn;
        this.scrollOffset = scrollOffset;
        this.alpha = alpha;
        this.items = items;
        this.itemsOver = itemsOver;
        this.children = children;
        this.key = key;
        this.isSupported = isSupported;
        this.isSensitive = isSensitive;
        this.lock = lock;
    }

    /** The rect under its other name (Kotlin reads it as node.bounds). */
    public Rect getBounds() {
        return rect;
    }

    /** The items under their other name (Compose skeletons; Kotlin reads node.skeletons). */
    public List getSkeletons() {
        return items;
    }

    /**
     * A copy in which each argument whose mask bit is clear replaces the field: bit 2 rect, bit 3
     * viewType, bit 8 items, bit 10 children, bit 13 isSensitive, bit 14 lock. Every other bit is
     * set by callers, and those fields are kept.
     */
    public static WireframeNode copy(WireframeNode src, Rect rect, ViewType viewType, List items, List children,
                                     boolean isSensitive, Object lock, int mask) {
        // Fields without an argument, such as id, key and itemsOver, always come from src. For
        // example, a mask of 25860 (bits 2, 8, 10, 13 and 14 set) replaces only viewType.
        return new WireframeNode(src.id, src.name,
                (mask & (1 << 2)) != 0 ? src.rect : rect,
                (mask & (1 << 3)) != 0 ? src.viewType : viewType,
                src.typeName, src.selfDrawn, src.scrollOffset, src.alpha,
                (mask & (1 << 8)) != 0 ? src.items : items,
                src.itemsOver,
                (mask & (1 << 10)) != 0 ? src.children : children,
                src.key, src.isSupported,
                (mask & (1 << 13)) != 0 ? src.isSensitive : isSensitive,
                (mask & (1 << 14)) != 0 ? src.lock : lock);
    }

    @Override
    public String toString() {
        // typeName, key and lock are left out, so nodes that differ only in those fields print the
        // same.
        return "WireframeNode(id=" + id + ", name=" + name + ", rect=" + rect + ", viewType=" + viewType
                + ", selfDrawn=" + selfDrawn + ", scrollOffset=" + scrollOffset + ", alpha=" + alpha
                + ", items=" + items + ", itemsOver=" + itemsOver + ", children=" + children
                + ", isSupported=" + isSupported + ", isSensitive=" + isSensitive + ")";
    }
}
