// Stand-in for the Compose UI typeface request cache (a lock and the cached results).
package f2;

import java.util.HashMap;
import java.util.Map;

public class w_2 {
    public final Object a = new Object();
    public final Cache b = new Cache();

    /** Cached results by request. */
    public static class Cache {
        public final Map<Object, Object> map = new HashMap<>();

        public Object b(Object key, Object value) {
            return map.put(key, value);
        }

        public Object c(Object key) {
            return map.remove(key);
        }
    }
}
