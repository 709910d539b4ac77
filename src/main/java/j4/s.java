package j4;

import android.util.Log;

/**
 * Log helpers.
 */
public final class s {
    private s() {}

    /** Writes one debug line under tag. */
    public static void f(String tag, String message) {
        Log.d(tag, message);
    }
}
