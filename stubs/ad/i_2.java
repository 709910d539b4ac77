// Stand-in for a buffered coroutine channel: cancel (f) closes it, poll (m) takes one element.
package ad;

import java.util.ArrayDeque;

public class i_2 {
    public final ArrayDeque<Object> buffer = new ArrayDeque<>();
    public Throwable closeCause;
    public boolean closed;

    /** Cancels the channel with cause; buffered elements stay until polled. */
    public void f(Throwable cause) {
        closed = true;
        closeCause = cause;
    }

    /** The next element, a k_2 once a closed channel is empty, or null when none is ready. */
    public Object m() {
        Object element = buffer.poll();
        if (element == null && closed) {
            return new k_2(closeCause);
        }
        return element;
    }
}
