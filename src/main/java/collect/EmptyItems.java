/*
 * Collections.emptyList is immutable, so adding to this shared list throws
 * UnsupportedOperationException.
 */
package collect;

import java.util.Collections;
import java.util.List;

/**
 * The shared immutable empty list.
 */
public final class EmptyItems {
    private EmptyItems() {}

    public static final List instance = Collections.emptyList();
}
