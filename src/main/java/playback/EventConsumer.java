/*
 * Callback interface that receives one object and returns nothing.
 */
package playback;

public interface EventConsumer {
    void accept(Object receiver);
}
