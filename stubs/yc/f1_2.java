// Stand-in for a coroutine job: its completion cause and completion handlers.
package yc;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class f1_2 {
    public boolean completed;
    public Throwable cause;
    private final List<Function1> handlers = new ArrayList<>();

    /** Runs handler with the cause when the job completes, at once if it already has. */
    public void n(Function1 handler) {
        if (completed) {
            handler.invoke(cause);
        } else {
            handlers.add(handler);
        }
    }

    public void complete(Throwable failure) {
        // A second call replaces cause; a kotlinx.coroutines Job completes only once.
        completed = true;
        cause = failure;
        for (Function1 handler : handlers) {
            handler.invoke(failure);
        }
        handlers.clear();
    }
}
