/*
 * Accepts runnable tasks to be run on a thread other than the main one.
 */
package queues;

/**
 * A queue that runs message handlers off the main thread.
 */
public interface BackgroundQueue {
    void dispatch(Runnable task);
}
