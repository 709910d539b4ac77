// Stand-in for the Compose saveable-state holder: saved states (a) and live entries (b) by key.
package v0;

import java.util.LinkedHashMap;
import java.util.Map;

public class i_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();
    public final Map<Object, g_2> b = new LinkedHashMap<>();
}
