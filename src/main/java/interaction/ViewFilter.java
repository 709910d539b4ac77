package interaction;

/**
 * An entry of LifecycleTracker.observers: the library's own views left untracked.
 */
public interface ViewFilter {
}
