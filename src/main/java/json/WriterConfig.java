/*
 * Immutable bundle of the four settings that the JsonPrinter constructor takes separately, in the
 * same order. Nothing here builds a printer, so callers pass each field across themselves.
 */
package json;

/**
 * How JsonPrinter writes: indentation per level ("" writes on one line), the text between a name
 * and its value, names in sorted order, and non-ASCII and HTML characters escaped.
 */
public final class WriterConfig {
    public final String indentation;
    public final String separator;
    public final boolean ordering;
    public final boolean escaping;

    public WriterConfig(String indentation, String separator, boolean ordering, boolean escaping) {
        this.indentation = indentation;
        this.separator = separator;
        this.ordering = ordering;
        this.escaping = escaping;
    }
}
