/*
 * Gives back a held lock or permit on behalf of the given owner.
 */
package sync;

/**
 * A lock or permit that its owner gives back, e.g. when the owner's work is cancelled.
 */
public interface Releaser {
    void release(Object owner);
}
