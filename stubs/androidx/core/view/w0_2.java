// Stand-in for androidx.core ViewCompat's window-insets animation callback setter.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class w0_2 {
    private w0_2() {
    }

    public static void q(View view, WindowInsetsAnimation.Callback callback) {
        // Platform setter only, needing API 30; androidx also covers older versions.
        view.setWindowInsetsAnimationCallback(callback);
    }
}
