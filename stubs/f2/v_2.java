// Stand-in for the Compose UI typeface request (family, weight, style).
package f2;

public class v_2 {
    /** Font family; null for the default. */
    public final Object a;
    public final m_2 b;
    /** Font style: 0 normal, 1 italic. */
    public final int c;

    public v_2(Object family, m_2 weight, int style) {
        this.a = family;
        this.b = weight;
        this.c = style;
    }
}
