package cc;

/**
 * Helpers of call outcomes: a value is either the result itself or an i_2 failure.
 */
public final class j_2 {
    /** Marker read before a wrapped call; it carries no state. */
    public static int b;

    private j_2() {
    }

    /** The exception of a failed outcome, or null for a success. */
    public static Throwable a(Object outcome) {
        return outcome instanceof i_2 ? ((i_2) outcome).a : null;
    }
}
