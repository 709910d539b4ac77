/*
 * Depth-first, pre-order search of a view tree that stops at the first view the predicate accepts.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

import scheduling.BlockingLatch;

/**
 * Walks a view hierarchy.
 */
public final class ViewTraversal {
    private ViewTraversal() {}

    /** Whether the view or any view below it matches. */
    public static boolean traverseHierarchy(View view, BlockingLatch predicate) {
        if (view == null) {
            return false;
        }
        // A match at a group returns before any of its children are visited.
        if (predicate.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, and the first subtree that matches ends the
            // whole search.
            for (int index = 0; index < group.getChildCount(); index++) {
                if (traverseHierarchy(group.getChildAt(index), predicate)) {
                    return true;
                }
            }
        }
        return false;
    }
}
