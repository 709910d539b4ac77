// Stand-in for the Compose foundation window-insets holder (use count and its insets listener).
package z;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

public class z0_2 {
    /** Number of effects currently using the listener. */
    public int u;
    public final Listener v = new Listener(this);
    /** The insets last applied. */
    public WindowInsets insets;

    /** Insets listener: apply-insets, attach-state and insets-animation callback in one. */
    public static final class Listener extends WindowInsetsAnimation.Callback
            implements View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
        private final z0_2 holder;

        public Listener(z0_2 holder) {
            super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
            this.holder = holder;
        }

        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            holder.insets = windowInsets;
            return windowInsets;
        }

        @Override
        public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> animations) {
            holder.insets = windowInsets;
            return windowInsets;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            view.requestApplyInsets();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
