// Stand-in for the Compose UI semantics configuration: the properties set on a node, by key.
package z1;

import java.util.LinkedHashMap;
import java.util.Map;

public class i_2 implements t_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();

    /** Sets the property key to value. */
    public void m(Object key, Object value) {
        a.put(key, value);
    }
}
