// Stand-in for the Compose UI modifier node (Modifier.Node), with the composition locals its layout node provides.
package y0;

import java.util.HashMap;
import java.util.Map;

public abstract class m_2 {
    /** Composition-local values visible to the node, by key. */
    public final Map<Object, Object> locals = new HashMap<>();

    /** Whether the node is invalidated automatically when its modifier updates. */
    public boolean t0() {
        return true;
    }

    /** Called when the node is reset for reuse. */
    public void y0() {
    }
}
