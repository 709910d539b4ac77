// Stand-in for com.google.android.material.internal.ViewUtils (keyboard helper).
package com.google.android.material.internal;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {
    // Shows the soft keyboard for the view; the flag prefers the window's insets controller.
    public static void a(View view, boolean useInsetsController) {
        if (useInsetsController) {
            WindowInsetsController controller = view.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
                return;
            }
        }
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
