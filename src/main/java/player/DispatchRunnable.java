package player;

import android.view.View;

import androidx.appcompat.widget.i3_2;

import com.google.android.material.internal.ViewUtils;

import handlers.CallbackHolder;

import playback.Platform;

/**
 * Runs one of four actions chosen by mode. Any mode other than 0, 1 or 2 falls to the default
 * branch, which requires target to be a View.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((CallbackHolder) ((i3_2) target).d).update(true, flag);
                return;
            case 1:
                ((CallbackHolder) ((i3_2) target).d).refresh(true, flag);
                return;
            case 2:
                {
                    // In mode 2, target must be a CallbackHolder whose callback is a FeatureFlags,
                    // or the cast throws ClassCastException.
                    FeatureFlags featureFlags = (FeatureFlags) ((CallbackHolder) target).callback;
                    int version = Platform.version;
                    ImmutableListBuilder builder = featureFlags.builder;
                    // Only notify when the value actually changes.
                    if (builder.enabled != flag) {
                        // The value is stored before dispatching, so anything reading
                        // builder.enabled during dispatch already sees the new value.
                        builder.enabled = flag;
                        FragmentCallback callback = new FragmentCallback(1, flag);
                        builder.eventDispatcher.dispatch(23, callback);
                    }
                    return;
                }
            default:
                ViewUtils.a((View) target, flag);
                return;
        }
    }
}
