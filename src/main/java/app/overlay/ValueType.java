package app.overlay;

/**
 * A value held by ConfigStore: StringType for a live key, UnitType for a removed one.
 */
public abstract class ValueType {
}
