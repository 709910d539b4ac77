/*
 * Callback that a ResultSource invokes on its listeners when the task is canceled.
 */
package tasks;

/**
 * Told when a task is canceled.
 */
public interface CancelCallback {
    void onCanceled();
}
