package dc;

import java.util.Collection;

/**
 * Collection sizing helper.
 */
public final class o_2 {
    private o_2() {
    }

    /** The size of a collection, or 10 for any other iterable: a capacity for a list built from it. */
    public static int M0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
