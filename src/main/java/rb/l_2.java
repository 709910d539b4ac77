/*
 * Static helper that records an int in the composer and then calls apply with the same value and
 * setter, in that order.
 */
package rb;

/**
 * Composer update helper.
 */
public final class l_2 {
    private l_2() {}

    /** Remembers value in composer and applies setter with it to the composer's current node. */
    public static void i(int value, m0.p_2 composer, int key, kotlin.jvm.functions.Function2 setter) {
        composer.updateValue(value);
        composer.apply(value, setter);
    }
}
