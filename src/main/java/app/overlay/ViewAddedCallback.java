/*
 * A stateless Function2 that passes a view to the listener's onViewAttached.
 */
package app.overlay;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Tells a ViewAttachListener that a root view was added.
 */
public final class ViewAddedCallback implements Function2<ViewAttachListener, View, Unit> {
    /**
     * One shared instance serves every call, since the callback holds no state.
     */
    public static final ViewAddedCallback instance = new ViewAddedCallback();

    @Override
    public Unit invoke(ViewAttachListener listener, View view) {
        listener.onViewAttached(view);
        return Unit.INSTANCE;
    }
}
