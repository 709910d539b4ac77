/*
 * A Job whose active flag and cause are guarded by the instance lock, so isActive, cancel and
 * getCancellationCause see one consistent state across threads.
 */
package jobs;

import java.util.concurrent.CancellationException;

import execution.ExecutionContext;

/**
 * A job that is active until it is cancelled; it keeps the first cancellation cause.
 */
public class JobSupport implements Job, ExecutionContext {
    private boolean active = true;
    private CancellationException cause;

    @Override
    public synchronized boolean isActive() {
        return active;
    }

    @Override
    public synchronized void cancel(CancellationException cause) {
        // Only the first cancel counts and later calls keep the stored cause; a null cause still
        // ends the job.
        if (active) {
            active = false;
            this.cause = cause;
        }
    }

    public synchronized CancellationException getCancellationCause() {
        return cause;
    }
}
