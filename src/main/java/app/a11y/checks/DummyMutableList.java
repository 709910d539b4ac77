/*
 * Presents a List that is always empty and never takes elements. Queries answer as for an empty
 * list, and mutating calls return false or do nothing. Calls that need an element, a position, a
 * sublist or an iterator throw IllegalStateException.
 */
package app.a11y.checks;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

public final class DummyMutableList implements List, KMappedMarker {
    @Override
    public final Object get(int index) {
        // No index is ever valid, so every call throws, including one with index 0.
        throw new IllegalStateException("DummyMutableList does not support get()");
    }

    @Override
    public final boolean contains(
                final Object element) {
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return false;
    }

    @Override
    public final int indexOf(
                final Object element) {
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Iteration is refused instead of yielding an empty iterator, so a for-each loop over this
        // list throws.
        throw new IllegalStateException("DummyMutableList does not support iterator()");
    }

    @Override
    public final int lastIndexOf(
                final Object element) {
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        throw new IllegalStateException("DummyMutableList does not support listIterator()");
    }

    @Override
    public final ListIterator listIterator(int index) {
        throw new IllegalStateException("DummyMutableList does not support listIterator(Int)");
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        throw new IllegalStateException("DummyMutableList does not support subList(Int, Int)");
    }

    @Override
    public final Object[] toArray() {
        // With size() reporting 0, the helper has no elements to copy.
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(
                Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    /**
     * The element is dropped without a bounds check or an exception, whatever the index.
     */
    @Override
    public final void add(int index, Object element) {
    }

    @Override
    public final boolean add(
                final Object element) {
        // Returns false, so callers that check the result see that nothing was added.
        return false;
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return false;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return false;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final Object remove(int index) {
        // Removal by position throws, while remove(Object) quietly returns false.
        throw new IllegalStateException("DummyMutableList does not support removeAt(Int)");
    }

    @Override
    public final boolean remove(
                final Object element) {
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return false;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return false;
    }

    @Override
    public final Object set(int index, Object element) {
        // Replacing by index throws, whereas add(int, Object) ignores its element without error.
        throw new IllegalStateException("DummyMutableList does not support set(Int, E)");
    }
}
