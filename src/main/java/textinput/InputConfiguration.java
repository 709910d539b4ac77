/*
 * Immutable client configuration whose optional Autofill part names a field by a unique identifier
 * and carries its value untyped.
 */
package textinput;

/**
 * The configuration of a text-input client.
 */
public final class InputConfiguration {
    /** The client's autofill field, or null. */
    public final Autofill autofill;

    public InputConfiguration(Autofill autofill) {
        this.autofill = autofill;
    }

    public static final class Autofill {
        public final String uniqueIdentifier;
        /** The field's EditingState. */
        public final Object value;

        public Autofill(String uniqueIdentifier, Object value) {
            this.uniqueIdentifier = uniqueIdentifier;
            // value is stored as Object, so readers must cast it themselves.
            this.value = value;
        }
    }
}
