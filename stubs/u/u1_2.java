// Stand-in for the Compose restart lambda of the inline-content layout (kind 3).
package u;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class u1_2 implements Function2<Object, Object, Object> {
    public final Object a;
    public final Object b;
    public final int c;
    public final int kind;

    public u1_2(Object a, Object b, int c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    /** Composes the inline content again with the changed flags it first had, forced. */
    @Override
    public Object invoke(Object composer, Object changed) {
        app.compose.ContentLayout.ContentLayout((b2.e_2) a, (List<?>) b, (m0.l_2) composer, yc.y_2.s0(c | 1));
        return Unit.INSTANCE;
    }
}
