/*
 * A one-method sink that takes each value through emit.
 */
package collect;

/**
 * Receives the values of a flow, one at a time.
 */
public interface Collector {
    void emit(Object value);
}
