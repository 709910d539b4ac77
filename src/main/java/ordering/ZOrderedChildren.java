/*
 * Two parallel lists presized to capacity, where orders.get(i) is the z of items.get(i). Both
 * lists must grow together to stay aligned.
 */
package ordering;

import java.util.ArrayList;
import java.util.List;

/**
 * Child nodes kept in ascending z order, with the z of each in the parallel orders list.
 */
public final class ZOrderedChildren {
    /** The largest z appended so far; it starts below any z so the first child always appends. */
    public float maxOrder = Float.NEGATIVE_INFINITY;
    public final List orders;
    public final ArrayList items;

    public ZOrderedChildren(int capacity) {
        this.orders = new ArrayList(capacity);
        this.items = new ArrayList(capacity);
    }
}
