package app.overlay;

/**
 * Listener for item modifications.
 */
public interface ItemListener {
    /**
     * Receives the element itself, not its index.
     */
    void onRemoved(Object modifier);
    void onAdded(Object modifier);
}
