package app.overlay;

/**
 * Listener for cache modifications.
 */
public interface CacheListener {

    /**
     * Callback for put operations.
     * 
     * @param key The key.
     * @param value The value.
     */
    void onPut(String key, ValueType value);

    /**
     * Callback for remove operations.
     *
     * @param key The key.
     * @param value The value that was removed.
     */
    void onRemove(String key, ValueType value);

    /**
     * Callback for clear operations.
     */
    void onClear();
}
