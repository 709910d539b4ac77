// Stand-in for the Compose host's drag-and-drop start callback shared by every node.
package v1;

import kotlin.jvm.functions.Function1;

public final class a0_2 {
    /** Gives the target for a start event, or null when there is none. */
    public static Function1<Object, Object> M = event -> null;

    private a0_2() {
    }
}
