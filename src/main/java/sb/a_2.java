package sb;

import java.util.Arrays;
import java.util.List;

/**
 * Array and list helpers.
 */
public final class a_2 {
    private a_2() {}

    /** A fixed-size list view of the array, in its order. */
    public static <T> List<T> i0(T[] array) {
        return Arrays.asList(array);
    }

    /** The failed outcome holding the exception (a cc.i_2). */
    public static Object I(Throwable exception) {
        return new cc.i_2(exception);
    }

    /** Hands e to the context's exception handler, or to the thread's when the context has none. */
    public static void a0(fc.h_2 context, Throwable e) {
        if (context instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) context).uncaughtException(Thread.currentThread(), e);
        } else {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
        }
    }
}
