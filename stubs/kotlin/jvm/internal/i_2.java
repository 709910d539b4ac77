// Stand-in for Kotlin's internal runtime checks (a helper class in kotlin.jvm.internal).
package kotlin.jvm.internal;

public final class i_2 {
    private i_2() {}

    /** Argument check for a duration: value must not be negative. */
    public static void x(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " must be greater than or equal to 0");
        }
    }

    /**
     * Whether the node's bounds contain the packed position; the node answers itself, since this
     * class may be loaded apart from the node classes.
     */
    public static boolean n(Object node, long position) {
        return ((java.util.function.LongPredicate) node).test(position);
    }

    /** Fails for an applier of the wrong type. */
    public static void k0() {
        throw new IllegalStateException("Invalid applier");
    }
}
