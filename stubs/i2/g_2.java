// Stand-in for the Compose UI platform typeface wrapper.
package i2;

import android.graphics.Typeface;

public class g_2 {
    public final Typeface a;

    public g_2(Typeface typeface) {
        this.a = typeface;
    }
}
