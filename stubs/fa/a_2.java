// Stand-in for a Compose static helper bag (rounding, observed reads of a node).
package fa;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    /** Rounds to the nearest int. */
    public static int q1(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** Runs block for node, observing the reads it makes. */
    public static void Z0(Object node, Function0<?> block) {
        block.invoke();
    }

    /** The owner (host view) of node. */
    public static Object n1(b1.e_2 node) {
        if (node.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return node.owner;
    }
}
