// Stand-in for the Compose UI traversal action (TraversableNode.TraverseDescendantsAction).
package u1;

public enum w1_2 {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
