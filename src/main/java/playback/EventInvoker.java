/*
 * An event that delivers itself to one listener at a time.
 */
package playback;

/** One event, delivered to one listener at a time. */
public interface EventInvoker {
    void invoke(Object listener);
}
