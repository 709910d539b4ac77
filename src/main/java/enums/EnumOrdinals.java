/*
 * Maps between int ids and zero-based positions.
 */
package enums;

/**
 * Int-coded enums: the constants of an enum with n values are the ids 1..n, in declaration
 * order; 0 stands for a missing value.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {}

    /** The ids 1..count of an int-coded enum with count constants. */
    public static int[] values(int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }

    /** The position of an id among its enum's constants. */
    public static int ordinal(int id) {
        if (id == 0) {
            // Throwing null raises a NullPointerException, so a missing value has no position; id
            // 3, for example, gives position 2.
            throw null;
        }
        return id - 1;
    }
}
