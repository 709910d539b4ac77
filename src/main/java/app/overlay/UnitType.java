/*
 * A singleton with a private constructor, so every removed key shares INSTANCE and compares by
 * identity.
 */
package app.overlay;

/**
 * The tombstone ConfigStore keeps for a removed key.
 */
public final class UnitType extends ValueType {
    public static final UnitType INSTANCE = new UnitType();

    private UnitType() {}

    public String toString() {
        return "UnitType";
    }
}
