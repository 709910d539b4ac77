// Stand-in for a Play-services helper class (argument checks and colour formatting).
package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.os.Bundle;

public final class c4_2 {
    private c4_2() {}

    /** Save-instance-state hook of the lifecycle callbacks: nothing to save. */
    public static void M(Activity activity, Bundle outState) {}

    /** A colour as text, "#AARRGGBB". */
    public static String Y(int color) {
        return String.format("#%08X", color);
    }

    /** Packs a text-unit type (high 32 bits) and a float value (low 32 bits) into one long. */
    public static long N(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** Adds to collector the values that source (a map) holds for key. */
    public static void c(Object source, Object key, h8.s collector) {
        collector.a(((java.util.Map<?, ?>) source).get(key));
    }
}
