/*
 * Holds the one-time outcome of a task and passes it to listeners of any type. setResult,
 * setException and cancel all go through finish. finish records the outcome under the lock, then
 * tells a snapshot of the waiting listeners outside it. addListener either queues a listener or,
 * once the task is complete, tells it at once. tell picks the callback by outcome and by listener
 * type, so a listener that implements none of the matching interfaces is skipped without notice.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The completion side of a task: completes once with a result, an exception or a cancel, and tells
 * its SuccessCallback, FailureCallback and CancelCallback listeners.
 */
public class ResultSource {
    private final Object lock = new Object();
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception error) {
        finish(null, error, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception error, boolean cancel) {
        List<Object> toTell;
        synchronized (lock) {
            // A second completion of any kind throws, so at most one of setResult, setException or
            // cancel may be called.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            // Copying and clearing the list under the lock means callbacks run without holding it,
            // and no queued listener is told twice.
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : toTell) {
            tell(listener);
        }
    }

    /** Adds a listener; one added after completion is told at once. */
    public void addListener(Object listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        tell(listener);
    }

    private void tell(Object listener) {
        // Cancel is checked first. A null exception falls through to success, so
        // setException(null) reports as success with a null result.
        if (canceled) {
            if (listener instanceof CancelCallback) ((CancelCallback) listener).onCanceled();
        } else if (exception != null) {
            if (listener instanceof FailureCallback) ((FailureCallback) listener).onFailure(exception);
        } else if (listener instanceof SuccessCallback) {
            ((SuccessCallback) listener).onSuccess(result);
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
