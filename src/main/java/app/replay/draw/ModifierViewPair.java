package app.replay.draw;

import wireframe.WireframeNode;

/**
 * An element-stack entry; modifier is null for entries not pushed by a draw modifier.
 */
public final class ModifierViewPair {
    public final SessionReplayDrawModifier modifier;
    public final WireframeNode view;

    public ModifierViewPair(SessionReplayDrawModifier modifier, WireframeNode view) {
        this.modifier = modifier;
        this.view = view;
    }
}
