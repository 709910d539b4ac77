// Stand-in for coroutine launch helpers: launch runs the block at once; undelivered-element calls.
package v1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class z0_2 {
    private z0_2() {
    }

    /** Launches block in scope (context and start defaulted by mask) and returns its job. */
    public static yc.f1_2 B(yc.x_2 scope, Object context, int start, Function2 block, int mask) {
        yc.f1_2 job = new yc.f1_2();
        Throwable failure = null;
        try {
            // Context, start and mask are ignored, and a throw from block only becomes the job's
            // cause, while kotlinx.coroutines launch reports it to the scope.
            block.invoke(scope, null);
        } catch (Throwable e) {
            failure = e;
        }
        job.complete(failure);
        return job;
    }

    /**
     * Calls onUndelivered with element; a failure of it is returned (added to prior when there is
     * one) instead of thrown.
     */
    public static Throwable h(Function1 onUndelivered, Object element, Throwable prior) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable e) {
            if (prior != null && prior.getCause() != e) {
                prior.addSuppressed(e);
                return prior;
            }
            return new RuntimeException("Exception in undelivered element handler for " + element, e);
        }
        return prior;
    }
}
