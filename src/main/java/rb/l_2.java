package rb;

/**
 * Static helpers for building text.
 */
public final class l_2 {
    private l_2() {}

    /** Appends a, b, c and d to sb in that order. */
    public static void l(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** Remembers value in composer and applies setter with it to the composer's current node. */
    public static void i(int value, m0.p_2 composer, int key, kotlin.jvm.functions.Function2 setter) {
        composer.updateValue(value);
        composer.apply(value, setter);
    }
}
