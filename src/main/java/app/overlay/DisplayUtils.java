package app.overlay;

import android.content.res.Resources;

/**
 * Utility class for converting dp to pixels.
 */
public abstract class DisplayUtils {

    public static final float density;


    public final static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values to nearest. 10dp at density 2.625
        // gives 26.75, so 26.
        return (int) (dp * density + 0.5f);
    }

    static {
        // Read once at class load from system resources.
        density = Resources.getSystem().getDisplayMetrics().density;
    }
}
