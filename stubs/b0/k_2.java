// Stand-in for the Compose foundation lazy-list measured item.
package b0;

import java.util.List;

public class k_2 {
    /** Main-axis layout size; Int.MIN_VALUE until positioned. */
    public int n = Integer.MIN_VALUE;
    /** Placeables of the item. */
    public List<Object> c;
    /** x, y offset pairs, one per placeable. */
    public int[] l;
    /** Vertical list. */
    public boolean j;
    /** Reverse layout. */
    public boolean i;
    /** Visual offset (packed x, y). */
    public long d;
}
