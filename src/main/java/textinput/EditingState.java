/*
 * Immutable value that pairs edited text with the start and end offsets of its composing range.
 */
package textinput;

/**
 * The framework's editing state: the text and its composing range (-1 when there is none).
 */
public final class EditingState {
    public final String text;
    public final int rangeStart;
    public final int rangeEnd;

    public EditingState(String text, int rangeStart, int rangeEnd) {
        this.text = text;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
