// Stand-in for androidx.core ViewCompat's apply-window-insets listener setter.
package androidx.core.view;

import android.view.View;

public final class n0_2 {
    private n0_2() {
    }

    public static void l(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
