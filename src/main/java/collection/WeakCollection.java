/*
 * A set-like contract with boolean results for add, contains and remove, plus size, clear and
 * iteration.
 */
package collection;

import java.util.Iterator;

/**
 * A mutable collection of distinct elements.
 */
public interface WeakCollection {
    boolean add(Object element);

    boolean contains(Object element);

    boolean remove(Object element);

    void clear();

    int size();

    Iterator iterator();
}
