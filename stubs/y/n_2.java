// Stand-in for the Compose foundation queue of pending requests.
package y;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public final List<l_2> a = new ArrayList<>();

    /** Removes request from the queue. */
    public void b(l_2 request) {
        a.remove(request);
    }
}
