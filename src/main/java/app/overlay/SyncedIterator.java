/*
 * Walks an ObservedList's delegate by index; remove steps the cursor back and deletes the last
 * returned element directly from delegate, so iteration continues with the element that moved into
 * its slot.
 */
package app.overlay;

import java.util.Iterator;

public final class SyncedIterator implements Iterator {

    public final ObservedList list;

    public int cursor;

    public SyncedIterator(ObservedList list) {
        this.list = list;
        cursor = 0;
    }

    @Override
    public boolean hasNext() {
        return cursor != this.list.delegate.size();
    }

    @Override
    public Object next() {
        return this.list.delegate.get(cursor++);
    }

    @Override
    public void remove() {
        this.list.delegate.remove(--cursor);
    }
}
