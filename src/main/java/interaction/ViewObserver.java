package interaction;

/**
 * An entry of LifecycleTracker.listeners: root views reported to the interaction listeners.
 */
public interface ViewObserver {
}
