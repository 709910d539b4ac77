// Stand-in for the Compose runtime composable lambda (a keyed block).
package u0;

import kotlin.jvm.functions.Function2;

public class b_2 implements Function2<Object, Object, Object> {
    public final int a;
    public final Object b;
    public final boolean c;

    public b_2(int key, Object block, boolean tracked) {
        this.a = key;
        this.b = block;
        this.c = tracked;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) b).invoke(composer, changed);
    }
}
