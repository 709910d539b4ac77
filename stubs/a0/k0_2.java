// Stand-in for the Compose foundation lazy-layout saveable holder (keys composed before).
package a0;

import java.util.LinkedHashSet;
import java.util.Set;

public class k0_2 {
    public final Set<Object> c = new LinkedHashSet<>();
}
