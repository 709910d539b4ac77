// Stand-in for the Compose UI node factory and property setters (ComposeUiNode.Companion).
package u1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    /** Creates a layout node. */
    public static final Function0<Object> b = i0_2::new;
    /** Sets the modifier. */
    public static final Function2<Object, Object, Object> c = (node, value) -> {
        ((i0_2) node).modifier = value;
        return Unit.INSTANCE;
    };
    /** Sets the composition locals. */
    public static final Function2<Object, Object, Object> d = (node, value) -> {
        ((i0_2) node).locals = value;
        return Unit.INSTANCE;
    };
    /** Sets the measure policy. */
    public static final Function2<Object, Object, Object> e = (node, value) -> {
        ((i0_2) node).measurePolicy = value;
        return Unit.INSTANCE;
    };
    /** Sets the compound key hash. */
    public static final Function2<Object, Object, Object> f = (node, value) -> {
        ((i0_2) node).keyHash = (Integer) value;
        return Unit.INSTANCE;
    };

    private e_2() {
    }
}
