package app.base;

/**
 * Subclasses report through isEnabled whether they are currently switched on.
 */
public abstract class Toggleable {
    public abstract boolean isEnabled();
}
