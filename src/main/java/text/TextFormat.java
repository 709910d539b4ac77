/*
 * Static StringBuilder helpers: the appendAndBuild overloads change the caller's builder and
 * return a snapshot of its whole contents, and concat joins text and a number.
 */
package text;

/**
 * String building helpers.
 */
public final class TextFormat {
    private TextFormat() {}

    /** Appends value and tail to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, int value, char tail) {
        sb.append(value);
        sb.append(tail);
        // The builder keeps what was appended, so repeated calls on one builder add to the same
        // text.
        return sb.toString();
    }

    /** Appends value and tail to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, boolean value, char tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** The text followed by the number, as in "view id: " + 7. */
    public static String concat(String text, int value) {
        return text + value;
    }
}
