/*
 * Caches the device's SDK level once, when the class initialises.
 */
package playback;

import android.os.Build;

public final class Platform {
    private Platform() {}

    /** The SDK version of the device. */
    public static final int version = Build.VERSION.SDK_INT;
}
