// Stand-in for the Compose default graphics-layer block (leaves the layer's defaults unchanged).
package d1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    public static final Function1<Object, Unit> L = layer -> Unit.INSTANCE;

    private g_2() {
    }
}
