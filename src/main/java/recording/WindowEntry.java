package recording;

import wireframe.WireframeNode;

/**
 * One recorded window: its owner (null for a synthetic Compose window) and its root node.
 */
public final class WindowEntry {
    public final Object owner;
    public final WireframeNode view;

    public WindowEntry(Object owner, WireframeNode view) {
        this.owner = owner;
        this.view = view;
    }
}
