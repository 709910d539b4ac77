// Stand-in for Compose UI's LayoutNode: its modifier and owner, its modifier elements, child nodes and embedded view.
package androidx.compose.ui.node;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LayoutNode {
    private y0.Modifier modifier;
    private Object owner;
    /** Its modifier elements, in order; a draw modifier is a drawhook.DrawHook. */
    public final List<Object> modifiers = new ArrayList<>();
    /** Its child nodes, in drawing order. */
    public final List<LayoutNode> children = new ArrayList<>();
    /** The group holding its embedded Android view (an AndroidView), or null. */
    public ViewGroup interopViewFactoryHolder;

    public void setModifier(y0.Modifier value) {
        modifier = value;
    }
}
