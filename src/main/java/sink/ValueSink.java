/*
 * Callback that receives one int value and returns nothing.
 */
package sink;

public interface ValueSink {
    void receive(int value);
}
