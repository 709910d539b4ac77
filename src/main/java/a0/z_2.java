package a0;

/**
 * String helpers.
 */
public final class z_2 {
    private z_2() {}

    /** prefix followed by value ("null" for a null value). */
    public static String i(String prefix, String value) {
        return prefix + value;
    }

    /** Fails the not-null check of the undelivered-element handler met with value. */
    public static void q(Object value) {
        throw new NullPointerException("Undelivered-element handler is null for " + value);
    }
}
