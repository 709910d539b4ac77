/*
 * Contract for work that reports whether it is active and that can be cancelled with a cause.
 */
package jobs;

import java.util.concurrent.CancellationException;

/**
 * A cancellable piece of work.
 */
public interface Job {
    boolean isActive();

    void cancel(CancellationException cause);
}
