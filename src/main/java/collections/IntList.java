/*
 * Keeps the varargs array as given, without copying it, and reads it by index. get past the end
 * throws ArrayIndexOutOfBoundsException, and iteration goes through MultiIterator.
 */
package collections;

import app.overlay.MultiIterator;

import java.util.Iterator;

/**
 * A read-only list of int values.
 */
public final class IntList implements Iterable {
    public final int[] values;

    public IntList(int... values) {
        this.values = values;
    }

    public int size() {
        return values.length;
    }

    public int get(int index) {
        return values[index];
    }

    @Override
    public Iterator iterator() {
        return new MultiIterator(this, 4);
    }
}
