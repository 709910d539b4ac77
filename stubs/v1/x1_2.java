// Stand-in for the Compose drag-and-drop manager: the nodes interested in the session.
package v1;

import java.util.LinkedHashSet;
import java.util.Set;

public class x1_2 {
    public final Set<Object> b = new LinkedHashSet<>();
}
