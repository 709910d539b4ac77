// Stand-in for the Flutter embedding's platform plugin.
package io.flutter.plugin.platform;

import android.app.Activity;

public class f_2 {
    public Activity a;
    /** The system-UI visibility flags to apply. */
    public int e = 1280;

    public f_2(Activity activity) {
        this.a = activity;
    }

    /** Applies the flags to the decor view. */
    public void b() {
        a.getWindow().getDecorView().setSystemUiVisibility(e);
    }
}
