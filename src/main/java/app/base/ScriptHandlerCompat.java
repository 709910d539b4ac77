package app.base;

/**
 * A document-start script added to a WebView.
 */
public interface ScriptHandlerCompat {
    /** Stops injecting the script into documents loaded from now on. */
    void remove();
}
