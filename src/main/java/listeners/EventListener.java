package listeners;

/**
 * Marks a type that listens to events.
 */
public interface EventListener {
}
