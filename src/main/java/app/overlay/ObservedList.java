/*
 * Wraps an ArrayList and reports changes to a LantaLioHost: the inherited storage is created empty
 * and stays unused, while every read and write goes to delegate. The single-element add, remove
 * and set methods, clear and retainAll call the observer's onAdded or onRemoved after changing
 * delegate, and the bulk add and remove methods route through them. Iterators work on delegate
 * through SyncedIterator and SyncedListIterator, and streams, sorting and searches go straight to
 * delegate.
 */
package app.overlay;

import app.lantalio.LantaLioHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class ObservedList extends ArrayList {

    public ArrayList delegate;
    public final LantaLioHost observer;

    public ObservedList(ArrayList arrayList, LantaLioHost observer) {
        // Capacity 0 because the inherited array is never used; size and contents come from
        // delegate only.
        super(0);
        this.delegate = arrayList;
        this.observer = observer;
    }

    @Override
    public void add(int index, Object value) {
        this.delegate.add(index, value);
        this.observer.onAdded(value);
    }

    /**
     * The reversed copy is inserted one element at a time at index, so the original order is
     * kept. Inserting [a, b] at 0 into [x]: b gives [b, x], then a gives [a, b, x]. Returns true
     * only for a non-empty collection.
     */
    @Override
    public boolean addAll(int index, Collection collection) {
        List list = new ArrayList(collection);
        Collections.reverse(list);
        boolean result = false;

        for (int j = 0; j < list.size(); j++) {
            add(index, list.get(j));
        }

        if (list.size() > 0) {
            result = true;
        }

        return result;
    }

    @Override
    public void clear() {
        // The copy keeps the old values so each can be reported after delegate is already empty,
        // in their previous order.
        ArrayList values = new ArrayList(this.delegate);
        this.delegate.clear();

        for (int i = 0; i < values.size(); i++) {
            this.observer.onRemoved(values.get(i));
        }
    }

    @Override
    public Object clone() {
        // Returns a clone of delegate, a plain ArrayList, not an ObservedList.
        return this.delegate.clone();
    }

    @Override
    public boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public void ensureCapacity(int minCapacity) {
        this.delegate.ensureCapacity(minCapacity);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash code are those of delegate, so an ObservedList equals a plain list
        // with the same elements.
        return this.delegate.equals(obj);
    }

    @Override
    public void forEach(Consumer action) {
        for (int i = 0; i < this.delegate.size(); i++) {
            action.accept(this.delegate.get(i));
        }
    }

    @Override
    public Object get(int index) {
        return this.delegate.get(index);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new SyncedIterator(this);
    }

    @Override
    public int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override
    public ListIterator listIterator() {
        return new SyncedListIterator(this, 0);
    }

    @Override
    public Stream parallelStream() {
        return this.delegate.parallelStream();
    }

    @Override
    public Object remove(int index) {
        Object object = this.delegate.remove(index);
        this.observer.onRemoved(object);
        return object;
    }

    @Override
    public boolean removeAll(Collection collection) {
        // Each element of collection removes every matching occurrence, through remove(Object).
        boolean changed = false;

        for (Object object : collection) {
            // remove(Object) removes one occurrence per call, so looping until it fails removes
            // duplicates too: removing [a] from [a, b, a] takes two calls and reports a twice.
            while (remove(object)) {
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public boolean removeIf(Predicate filter) {
        boolean changed = false;
        // Walks from the end so that removing index i does not shift elements not yet tested.
        int i = this.delegate.size() - 1;

        while (i >= 0) {
            if (filter.test(this.delegate.get(i))) {
                this.delegate.remove(i);
                changed = true;
            }

            i--;
        }

        return changed;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        int i = fromIndex;
        while (i < toIndex) {
            // Later elements shift down after each removal, so the same index is removed toIndex -
            // fromIndex times: 1 to 3 on [a, b, c, d] removes b then c, leaving [a, d].
            remove(fromIndex);
            i++;
        }
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        int i = 0;
        while (i < this.delegate.size()) {
            ArrayList arrayList = this.delegate;
            arrayList.set(i, operator.apply(arrayList.get(i)));
            i++;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        Iterator iterator = this.delegate.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            Object value = iterator.next();

            if (!collection.contains(value)) {
                // Removing through the delegate's own iterator avoids a
                // ConcurrentModificationException while walking it.
                iterator.remove();
                this.observer.onRemoved(value);
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public Object set(int index, Object value) {
        Object replaced = this.delegate.set(index, value);
        // A replacement is reported as removal of the old value followed by addition of the new
        // one.
        this.observer.onRemoved(replaced);
        this.observer.onAdded(value);
        return replaced;
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public void sort(Comparator comparator) {
        // Sorting reorders delegate in place and makes no observer calls, as no element is added
        // or removed.
        Collections.sort(this.delegate, comparator);
    }

    @Override
    public Spliterator spliterator() {
        return this.delegate.spliterator();
    }

    @Override
    public Stream stream() {
        return this.delegate.stream();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Returns a separate copy of the range, so changes to it do not reach this list or the
        // observer.
        ArrayList arrayList = new ArrayList(toIndex - fromIndex);
        for (int i = fromIndex; i < toIndex; i++) {
            arrayList.add(this.delegate.get(i));
        }
        return arrayList;
    }

    @Override
    public Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public void trimToSize() {
        this.delegate.trimToSize();
    }

    @Override
    public boolean add(Object value) {
        boolean result = this.delegate.add(value);
        this.observer.onAdded(value);
        return result;
    }

    @Override
    public boolean addAll(Collection collection) {
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            add(iterator.next());
        }

        // true whenever the collection is non-empty, since each add counts as a change.
        return collection.size() > 0;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new SyncedListIterator(this, index);
    }

    @Override
    public boolean remove(Object obj) {
        // Only the first equal element is removed, and the observer hears of it only when
        // something was removed.
        if (this.delegate.remove(obj)) {
            this.observer.onRemoved(obj);
            return true;
        }

        return false;
    }

    @Override
    public Object[] toArray(Object[] array) {
        return this.delegate.toArray(array);
    }
}
