// Stand-in for Compose UI's LayoutNodeDrawScopeKt (the next draw node of a node).
package androidx.compose.ui.node;

public final class LayoutNodeDrawScopeKt {
    private LayoutNodeDrawScopeKt() {
    }

    /** The next draw node after node, or null. */
    public static Object nextDrawNode(DelegatableNode node) {
        return node instanceof NextDrawNode ? ((NextDrawNode) node).nextDrawNode() : null;
    }

    /** A node that knows the draw node after it. */
    public interface NextDrawNode {
        Object nextDrawNode();
    }
}
