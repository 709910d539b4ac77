/*
 * Gives every implementer a constant reference to the shared reflection holder instance.
 */
package app.motion;

public interface ReflectionLookup {
    ReflectionHolder reflection = ReflectionHolder.INSTANCE;
}
