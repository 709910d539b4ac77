// Stand-in for Compose UI's LayoutNode: its modifier and owner.
package androidx.compose.ui.node;

public class LayoutNode {
    private y0.Modifier modifier;
    private Object owner;

    public void setModifier(y0.Modifier value) {
        modifier = value;
    }
}
