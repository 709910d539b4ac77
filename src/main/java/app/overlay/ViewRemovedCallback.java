/*
 * A stateless Function2 that passes a view to the listener's onViewDetached.
 */
package app.overlay;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Tells a ViewAttachListener that a root view was removed.
 */
public final class ViewRemovedCallback implements Function2<ViewAttachListener, View, Unit> {
    /**
     * One shared instance serves every call, since the callback holds no state.
     */
    public static final ViewRemovedCallback instance = new ViewRemovedCallback();

    @Override
    public Unit invoke(ViewAttachListener listener, View view) {
        listener.onViewDetached(view);
        return Unit.INSTANCE;
    }
}
