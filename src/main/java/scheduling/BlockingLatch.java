/*
 * View predicate that tests whether a view is an instance of any of the given classes.
 */
package scheduling;

import android.view.View;

/**
 * A view predicate; kind 11 matches a view that is an instance of one of the classes.
 */
public final class BlockingLatch {
    private final Class[] classes;
    private final int kind;

    public BlockingLatch(Class[] classes, int kind) {
        this.classes = classes;
        this.kind = kind;
    }

    /**
     * Stops at the first matching class. An empty array matches nothing, and a null view never
     * matches because isInstance(null) is false.
     */
    public boolean test(View view) {
        for (Class type : classes) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
