/*
 * Turns one Android view into a WireframeNode for a capture. createNode is the entry point. It
 * calls the overridable slots collectBounds and drawOver to gather background and foreground items
 * in view pixels, then converts both lists to capture pixels with toCapture and scales the scroll
 * offset the same way. It fills the remaining node fields from getType, getNodeType, isSupported,
 * viewId and resourceName. Subclasses change what a view adds by overriding those slots, not
 * createNode itself.
 */
package view.snapshot;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import app.a11y.checks.DrawableItemFactory;
import app.a11y.checks.ExtractViewFunction;
import app.a11y.checks.FragmentTypeFunction;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import model.DrawableItem;
import wireframe.ViewType;
import wireframe.WireframeNode;
import kotlin.jvm.internal.Intrinsics;
import common.Helpers;

/**
 * Describes one view as a WireframeNode. One handler stands for one widget class (getViewClass);
 * subclasses for more specific widgets override the slots below, and the registry
 * (app.a11y.checks.ViewTargeter) picks the handler whose class is nearest to the view's class.
 */
public class ViewHandler {

    /** The widget class this handler describes; null when that class is not on the class path. */
    public Class getViewClass() {
        // View.class is the root of every widget class, so this handler covers any view that no
        // more specific handler matches.
        return View.class;
    }

    /**
     * 1 when the handler's items describe the view (and a group's children are walked), 2 when
     * the view draws content of its own as one unit (its children are not walked).
     */
    public int getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 1;
    }

    /** Adds the items the view draws under its children, in view coordinates: its background. */
    public void collectBounds(View view, ArrayList<DrawableItem> items) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable background = view.getBackground();
        if (background != null) {
            // The view lays its background over its whole size before drawing it.
            background.setBounds(0, 0, view.getWidth(), view.getHeight());
            // addIfNotNull drops the background when the factory returns null for it.
            Helpers.addIfNotNull(DrawableItemFactory.create(background, null), items);
        }
    }

    /** Adds the items the view draws over its children, in view coordinates: its foreground. */
    public void drawOver(View view, ArrayList<DrawableItem> items) {
        Intrinsics.checkNotNullParameter(view, "view");
        // View.getForeground exists only from API 23, so older devices report no foreground.
        Drawable foreground = Build.VERSION.SDK_INT >= 23 ? view.getForeground() : null;
        if (foreground != null) {
            // Unlike the background, a foreground whose bounds are already set is left as it is;
            // only empty bounds are stretched to the whole view.
            if (foreground.getBounds().isEmpty()) {
                foreground.setBounds(0, 0, view.getWidth(), view.getHeight());
            }
            Helpers.addIfNotNull(DrawableItemFactory.create(foreground, null), items);
        }
    }

    /** The role of the view: a clickable view is a button; otherwise none. */
    public ViewType getType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Null means no known role, not an error.
        return view.isClickable() ? ViewType.BUTTON : null;
    }

    /** How far the view's content is scrolled, or null when it is not scrolled. */
    public Point getScrollOffset(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int scrollX = view.getScrollX();
        int scrollY = view.getScrollY();
        // Returning null for a zero offset lets the node store null for views that are not
        // scrolled.
        return (scrollX != 0 || scrollY != 0) ? new Point(scrollX, scrollY) : null;
    }

    /** Whether every drawable of the view can be described as items. */
    public boolean isSupported(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable background = view.getBackground();
        // An unsupported background marks the whole view unsupported, even if the foreground is
        // supported.
        if (background != null && !DrawableItemFactory.isSupported(background)) {
            return false;
        }
        Drawable foreground = Build.VERSION.SDK_INT >= 23 ? view.getForeground() : null;
        return foreground == null || DrawableItemFactory.isSupported(foreground);
    }

    /**
     * Builds the node of the view from the slots above. viewRect is the view's rect in capture
     * coordinates, clipRect the part of it its parents let show, parentScaleX/Y the product of the
     * ancestors' scales. Item rects and the scroll offset are turned into capture pixels.
     */
    public WireframeNode createNode(View view, Rect viewRect, Rect clipRect, float parentScaleX, float parentScaleY, ExtractViewFunction extractViewFunction, FragmentTypeFunction fragmentTypeFunction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewRect, "viewRect");
        Intrinsics.checkNotNullParameter(clipRect, "clipRect");
        // Mirrored views have negative scales, and abs keeps rect sizes positive. For example, a
        // parent scale of 2 and a view scale of -0.5 give 1.
        float scaleX = parentScaleX * Math.abs(view.getScaleX());
        float scaleY = parentScaleY * Math.abs(view.getScaleY());
        // One identity set spans both lists, so a Rect object shared between a background item and
        // a foreground item is scaled and offset only once.
        IdentityHashMap<Rect, Boolean> moved = new IdentityHashMap<>();
        ArrayList<DrawableItem> items = new ArrayList<>();
        collectBounds(view, items);
        toCapture(items, viewRect, scaleX, scaleY, moved);
        ArrayList<DrawableItem> over = new ArrayList<>();
        drawOver(view, over);
        toCapture(over, viewRect, scaleX, scaleY, moved);
        Point scroll = getScrollOffset(view);
        // The scroll is scaled and rounded with rint. For example, 15 px at scale 0.5 gives 7.5,
        // which rounds to the even 8.
        Point scrollOffset = scroll != null
                ? new Point((int) Math.rint(scroll.x * scaleX), (int) Math.rint(scroll.y * scaleY)) : null;
        Class cls = view.getClass();
        // viewRect is copied, so later changes to the caller's rect do not reach the node.
        // getNodeType 2 becomes selfDrawn, and an empty over list is stored as null. Children and
        // lock start null, isSensitive starts false, and the key is the resource entry name.
        return new WireframeNode(viewId(view), cls.getName(), new Rect(viewRect), getType(view), cls.getSimpleName(),
                getNodeType(view) == 2, scrollOffset, view.getAlpha(), items, over.isEmpty() ? null : over, null,
                resourceName(view), isSupported(view), false, null);
    }

    /** Scales each item rect from view to capture pixels and moves it to the view's origin. */
    private static void toCapture(List<DrawableItem> items, Rect viewRect, float scaleX, float scaleY, IdentityHashMap<Rect, Boolean> moved) {
        for (DrawableItem item : items) {
            Rect rect = item.bounds;
            // A rect shared by two items (a copy and its source) is moved once.
            if (rect != null && moved.put(rect, Boolean.TRUE) == null) {
                // Scaling comes before offsetting because viewRect is already in capture pixels.
                // For example, (10,10,20,20) at scale 2 becomes (20,20,40,40), and a view at
                // (100,50) moves it to (120,70,140,90).
                Helpers.scaleRect(rect, scaleX, scaleY);
                rect.offset(viewRect.left, viewRect.top);
            }
        }
    }

    /** Source of view ids shared with the screenshot recorder; set by ViewBoundsCache. */
    public static shared.SharedSource idSource;

    /** Identity of the view instance, stable while it lives. */
    public static String viewId(View view) {
        shared.SharedSource source = idSource;
        // Without an id source, the view's identity hash code in hex is used.
        return source != null ? source.idOf(view) : Integer.toHexString(System.identityHashCode(view));
    }

    /** The entry name of the view's id, or "" when it has none. */
    public static String resourceName(View view) {
        int id = view.getId();
        // Ids whose top byte, the package byte, is zero do not come from resources, as with
        // View.generateViewId, so no entry name lookup is tried.
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
