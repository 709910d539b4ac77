/*
 * Gives one Iterator over six kinds of source, with the kind fixed at construction and each method
 * switching on it to read size and elements and to remove. position is the index of the next
 * element. Kinds 1, 2 and 3 write removals back to their list; kinds 0, 4 and all others are
 * read-only and throw on remove.
 */
package app.overlay;

import app.lantalio.LantaLioHost;

import collections.IntList;


import kotlin.jvm.internal.markers.KMutableIterator;

import platform.bridge.PlatformBridge;

import util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

/**
 * An iterator over one of several backing sources, selected by kind.
 */
public class MultiIterator implements Iterator, KMutableIterator {
    /**
     * The type of source depends on kind. 0 is ColorGrid and 1 is ObservableList. 2 is
     * PlatformBridge and 3 is LantaLioHost holding WeakReferences. 4 is IntList, and any
     * other kind (5 from the array constructor) is Object[].
     */
    public final Object source;
    public int position = 0;
    public final int kind;

    public MultiIterator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public MultiIterator(Object[] source) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(source, "array");
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 4:
                return position < ((IntList) source).size();
            case 3:
                // Cleared weak references are dropped from the list in place and the check repeats
                // at the same position, so next() then gets a live element; for [live, cleared,
                // live] at position 1 the cleared entry is removed and the second live one is
                // reported.
                if (position < CollectionUtils.sizeOf((List) ((LantaLioHost) source).delegate)) {
                    Object o = ((List) ((LantaLioHost) source).delegate).get(position);
                    WeakReference ref = (WeakReference) o;

                    if (ref.get() == null) {
                        ((List) ((LantaLioHost) source).delegate).remove(position);
                        return hasNext();
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            case 2:
                return position < CollectionUtils.sizeOf((List) ((PlatformBridge) source).target);
            case 1:
                // Uses != rather than <, so position must stay in step with the size; remove keeps
                // them in step by moving position back.
                return position != ((ObservableList) source).size();
            case 0:
                return position < ((ColorGrid) source).colors.length;
            default:
                return position < ((Object[]) source).length;
        }
    }

    @Override
    public Object next() {
        switch (kind) {
            case 4:
                if (!hasNext()) throw new NoSuchElementException();
                // The hasNext check turns a read past the end into NoSuchElementException.
                return ((IntList) source).get(position++);
            case 3:
                Object o = ((List) ((LantaLioHost) source).delegate).get(position++);
                WeakReference<Object> ref = (WeakReference<Object>) o;

                o = ref.get();
                // A referent cleared between hasNext and next is reported as
                // IllegalStateException.
                if (o == null) throw new IllegalStateException(":(");
                return o;
            case 2:
                o = ((List) ((PlatformBridge) source).target).get(position++);
                if (o == null) throw new IllegalStateException(":(");
                return o;
            case 1:
                return ((ObservableList) source).get(position++);
            case 0:
                return ((ColorGrid) source).colors[position++];
            default:
                try {
                    // position is stepped back on failure so a failed read leaves the iterator
                    // where it was.
                    return ((Object[]) source)[position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    position--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public void remove() {
        switch (kind) {
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                ((List) ((LantaLioHost) source).delegate).remove(--position);
                break;
            case 2:
                ((List) ((PlatformBridge) source).target).remove(--position);
                break;
            case 1:
                position--;

                ((ObservableList) source).remove(position);
                break;
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
