/*
 * Routes a throwable to an uncaught-exception handler: to the context itself when it is one,
 * otherwise to the current thread's handler.
 */
package sb;

/**
 * Exception hand-off helper.
 */
public final class a_2 {
    private a_2() {}

    /** Hands e to the context's exception handler, or to the thread's when the context has none. */
    public static void a0(fc.h_2 context, Throwable e) {
        // The context's own handler takes precedence; in both branches the current thread is
        // reported as the failing thread.
        if (context instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) context).uncaughtException(Thread.currentThread(), e);
        } else {
            Thread thread = Thread.currentThread();
            // If no handler was set on the thread, this returns the thread's group.
            thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
        }
    }
}
