/*
 * Single-method source of the app Context, returned untyped as Object.
 */
package inject;

/**
 * Provides the app's Context.
 */
public interface ContextProvider {
    Object provide();
}
