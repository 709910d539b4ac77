/*
 * Single hook that receives the priority, tag and message of a log call.
 */
package logging;

/**
 * Receives the log calls that pass the filter while it is registered (weakly) in
 * Logger.listeners; Logcat is then skipped.
 */
public interface LogListener {
    void onLog(int priority, String tag, String message);
}
