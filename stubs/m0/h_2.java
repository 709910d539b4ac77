// Stand-in for the Compose runtime broadcast frame clock: its awaiters and has-awaiters flag.
package m0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class h_2 {
    public final Object b = new Object();
    public final List<g_2> d = new ArrayList<>();
    public final AtomicInteger f = new AtomicInteger();
}
