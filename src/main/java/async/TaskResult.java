/*
 * A one-shot completion holder guarded by lock, where the first of setResult, setException or
 * cancel wins. A second setResult or setException throws, while cancel after completion does
 * nothing. The callback methods forward to these setters, so a ResultSource can complete it.
 */
package async;

import tasks.CancelCallback;
import tasks.FailureCallback;
import tasks.SuccessCallback;

/**
 * The result of an asynchronous task: pending until completed with a value or an exception, or
 * canceled. The fields are read and written under lock. As a listener of a ResultSource it
 * completes the way the source does.
 */
public class TaskResult implements SuccessCallback, FailureCallback, CancelCallback {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public static TaskResult failed(Exception exception) {
        TaskResult task = new TaskResult();
        task.setException(exception);
        return task;
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            // A canceled task is complete yet not successful, and so is a task that holds an
            // exception.
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            // Reading the result of a failed task throws with the exception as its cause, while a
            // pending or canceled task gives null.
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            // Completing twice throws, so setResult after cancel or after setException is refused.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
    }

    public void setException(Exception error) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = error;
        }
    }

    public void cancel() {
        synchronized (lock) {
            // Cancelling a task that has already finished keeps its result or exception as they
            // are.
            if (complete) return;
            complete = true;
            canceled = true;
        }
    }

    @Override
    public void onSuccess(Object value) {
        setResult(value);
    }

    @Override
    public void onFailure(Exception error) {
        setException(error);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
