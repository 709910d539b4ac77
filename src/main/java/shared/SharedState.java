/*
 * Process-wide singleton whose volatile current field makes a write on one thread visible to later
 * reads on any other thread.
 */
package shared;

/**
 * Process-wide state; current is the value in effect.
 */
public final class SharedState {
    private static final SharedState INSTANCE = new SharedState();

    public volatile Object current;

    private SharedState() {
    }

    public static SharedState instance() {
        return INSTANCE;
    }
}
