// Stand-in for the Compose runtime latch: its lock and the continuations waiting on it.
package m0;

import java.util.ArrayList;
import java.util.List;

public class z0_2 {
    public final Object a = new Object();
    public final List<yc.g_2> b = new ArrayList<>();
}
