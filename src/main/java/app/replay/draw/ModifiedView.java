package app.replay.draw;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ModifiedView implements DrawTarget {
    public final View view;
    public final SessionReplayDrawModifier modifier;

    /**
     * Only the modifier is null-checked; the view is stored as given.
     */
    public ModifiedView(View view, SessionReplayDrawModifier modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        this.view = view;
        this.modifier = modifier;
    }
}
