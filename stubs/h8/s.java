// Stand-in for a reusable value collector.
package h8;

import java.util.ArrayList;
import java.util.List;

public class s {
    public final List<Object> b = new ArrayList<>();

    /** Adds value, or each element of an iterable value; null adds nothing. */
    public void a(Object value) {
        if (value instanceof Iterable) {
            for (Object element : (Iterable<?>) value) {
                b.add(element);
            }
        } else if (value != null) {
            b.add(value);
        }
    }
}
