/*
 * peekLast returns null on an empty list instead of throwing, unlike getLast.
 */
package collect;

import java.util.LinkedList;

/**
 * Lookups on collections.
 */
public final class CollectionLookups {
    private CollectionLookups() {}

    /** The last element, which is the most recently added one, or null when empty. */
    public static Object elementOrNull(LinkedList list) {
        return list.peekLast();
    }
}
