/*
 * instanceof is false for null and for any object that is not a listener, so both are ignored
 * without a cast failure.
 */
package format;

import logging.LogListener;

/**
 * Hands log output to listeners.
 */
public final class TextFormat {
    private TextFormat() {}

    /** Passes the logged text to listener; a cleared (null) listener gets nothing. */
    public static void dispatch(Object listener, int priority, String tag, String text) {
        if (listener instanceof LogListener) {
            ((LogListener) listener).onLog(priority, tag, text);
        }
    }
}
