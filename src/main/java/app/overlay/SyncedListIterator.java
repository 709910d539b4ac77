package app.overlay;

import java.util.ListIterator;

/**
 * This works on list.delegate directly, so add, remove and set through it reach no observer.
 */
public final class SyncedListIterator implements ListIterator {

    public final ObservedList list;

    /**
     * next() and previous() move index before reading. add, remove and set act at the current
     * index.
     */
    public int index;

    public SyncedListIterator(ObservedList list, int index) {
        this.list = list;
        this.index = index - 1;
    }

    @Override
    public void add(Object element) {
        this.list.delegate.add(this.index, element);
    }

    @Override
    public boolean hasNext() {
        return (this.index + 1) != this.list.delegate.size();
    }

    @Override
    public boolean hasPrevious() {
        return (this.index - 1) >= 0;
    }

    @Override
    public Object next() {
        return this.list.delegate.get(++this.index);
    }

    @Override
    public int nextIndex() {
        return this.index + 1;
    }

    @Override
    public Object previous() {
        return this.list.delegate.get(--this.index);
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void remove() {
        this.list.delegate.remove(this.index);
    }

    @Override
    public void set(Object element) {
        this.list.delegate.set(index, element);
    }
}
