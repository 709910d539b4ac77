/*
 * Delegates to Kotlin's TypeIntrinsics, which also rejects lists that Kotlin marks as read-only.
 */
package collections;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Type checks on collections.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** True when value is a java.util.List that may be modified. */
    public static boolean isMutableList(Object value) {
        return TypeIntrinsics.isMutableList(value);
    }
}
