/*
 * Static list helper. listOfOne wraps one element, which may be null, in a fixed-size list that
 * rejects changes.
 */
package helpers;

import java.util.Collections;
import java.util.List;

/**
 * List builders.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** An immutable one-element list. */
    public static List listOfOne(Object element) {
        return Collections.singletonList(element);
    }
}
