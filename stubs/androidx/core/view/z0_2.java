// Stand-in for androidx.core's ViewGroup children sequence.
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class z0_2 implements Iterable<View> {
    private final ViewGroup group;
    private final int variant;

    /** variant 0: the group's direct children, in order. */
    public z0_2(ViewGroup group, int variant) {
        this.group = group;
        this.variant = variant;
    }

    @Override
    public Iterator<View> iterator() {
        return new Iterator<View>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < group.getChildCount();
            }

            @Override
            public View next() {
                View child = group.getChildAt(index++);
                if (child == null) {
                    throw new NoSuchElementException();
                }
                return child;
            }
        };
    }
}
