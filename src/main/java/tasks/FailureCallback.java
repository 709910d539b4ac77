/*
 * Callback that a ResultSource invokes with the exception the task failed with.
 */
package tasks;

/**
 * Told when a task fails.
 */
public interface FailureCallback {
    void onFailure(Exception error);
}
