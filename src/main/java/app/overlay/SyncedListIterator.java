package app.overlay;

import java.util.ListIterator;

/**
 * This works on list.delegate directly, so add, remove and set through it reach no observer.
 */
public final class SyncedListIterator implements ListIterator {

    public final ObservedList list;

    /**
     * index is the position before the cursor: next() moves it before reading, previous() reads
     * at it before moving it, and add inserts after it. remove and set act at last, the position
     * of the element that next() or previous() returned last.
     */
    public int index;

    private int last = -1;

    public SyncedListIterator(ObservedList list, int index) {
        this.list = list;
        this.index = index - 1;
    }

    @Override
    public void add(Object element) {
        this.list.delegate.add(++this.index, element);
    }

    @Override
    public boolean hasNext() {
        return (this.index + 1) != this.list.delegate.size();
    }

    @Override
    public boolean hasPrevious() {
        return this.index >= 0;
    }

    @Override
    public Object next() {
        return this.list.delegate.get(this.last = ++this.index);
    }

    @Override
    public int nextIndex() {
        return this.index + 1;
    }

    @Override
    public Object previous() {
        return this.list.delegate.get(this.last = this.index--);
    }

    @Override
    public int previousIndex() {
        return this.index;
    }

    @Override
    public void remove() {
        this.list.delegate.remove(this.last == this.index ? this.index-- : this.last);
    }

    @Override
    public void set(Object element) {
        this.list.delegate.set(this.last, element);
    }
}
