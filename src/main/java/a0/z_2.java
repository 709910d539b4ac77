/*
 * q never returns: it always throws a NullPointerException whose message names the value that had
 * no undelivered-element handler.
 */
package a0;

/**
 * Null-check failure helper.
 */
public final class z_2 {
    private z_2() {}

    /** Fails the not-null check of the undelivered-element handler met with value. */
    public static void q(Object value) {
        throw new NullPointerException("Undelivered-element handler is null for " + value);
    }
}
