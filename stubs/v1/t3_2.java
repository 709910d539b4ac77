// Stand-in for the Compose UI content wrapper of a wrapped composition: runs the given content.
package v1;

import kotlin.jvm.functions.Function2;

public class t3_2 implements Function2<Object, Object, Object> {
    public final u3_2 a;
    public final Function2<Object, Object, ?> b;
    public final int kind;

    @SuppressWarnings("unchecked")
    public t3_2(u3_2 composition, Function2<?, ?, ?> content, int kind) {
        this.a = composition;
        this.b = (Function2<Object, Object, ?>) content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        b.invoke(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
