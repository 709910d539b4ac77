// Stand-in for Compose UI's BackwardsCompatNode: the node wrapping a modifier, with its coordinator.
package androidx.compose.ui.node;

public class BackwardsCompatNode implements DelegatableNode {
    public NodeCoordinator coordinator;
}
