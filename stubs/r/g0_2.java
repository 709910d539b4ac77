// Stand-in for a Compose mutable scatter set.
package r;

import java.util.LinkedHashSet;
import java.util.Set;

public class g0_2 {
    public final Set<Object> a = new LinkedHashSet<>();

    /** Adds value. */
    public boolean d(Object value) {
        return a.add(value);
    }
}
