// Stand-in for the Compose UI annotated-string builder: the style ranges added.
package b2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<d_2> styles = new ArrayList<>();

    /** Adds style over start until end. */
    public void a(app.converter.c0_2 style, int start, int end) {
        styles.add(new d_2(style, start, end));
    }
}
