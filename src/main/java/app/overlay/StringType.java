/*
 * A value wrapper compared by its string, so two StringTypes with equal text are equal and hash
 * alike.
 */
package app.overlay;

/**
 * A string value of ConfigStore.
 */
public final class StringType extends ValueType {
    public final String value;

    public StringType(String value) {
        this.value = value;
    }

    /**
     * Only another StringType can be equal, so a plain String with the same text is not.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StringType && value.equals(((StringType) obj).value));
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "StringType(value=" + value + ")";
    }
}
