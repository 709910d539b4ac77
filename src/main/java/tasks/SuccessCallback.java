/*
 * Callback that a ResultSource invokes with the result of a task that succeeded.
 */
package tasks;

/**
 * Told when a task succeeds.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
