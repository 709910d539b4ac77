// Stand-in for the Compose UI simple graphics-layer modifier node (holds its layer block).
package f1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class u0_2 {
    public Function1<Object, Unit> c0;

    public u0_2(Function1<Object, Unit> layerBlock) {
        this.c0 = layerBlock;
    }
}
