// Stand-in for Compose UI's NodeCoordinator: the layout node it measures.
package androidx.compose.ui.node;

public class NodeCoordinator {
    public LayoutNode layoutNode;
}
