/*
 * Keeps listeners in a copy-on-write list and hands each event to every listener in insertion
 * order.
 */
package playback;

import java.util.concurrent.CopyOnWriteArrayList;

/** The player's listeners; dispatch delivers an event to each of them in order. */
public final class EventDispatcher {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    /**
     * Iterates a snapshot, so a listener added during dispatch is not called for this event; event
     * must be an EventInvoker.
     */
    public void dispatch(int eventId, Object event) {
        for (Object listener : listeners) {
            ((EventInvoker) event).invoke(listener);
        }
    }
}
