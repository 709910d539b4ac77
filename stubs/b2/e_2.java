// Stand-in for the Compose UI annotated string (AnnotatedString).
package b2;

public class e_2 implements CharSequence {
    private final String text;

    public e_2(String text) {
        this.text = text;
    }

    /** The plain text. */
    public String b() {
        return text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public e_2 subSequence(int start, int end) {
        return new e_2(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }
}
