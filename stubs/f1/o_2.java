// Stand-in for the Compose UI block graphics-layer modifier node (holds its layer block).
package f1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class o_2 {
    public Function1<Object, Unit> M;

    public o_2(Function1<Object, Unit> layerBlock) {
        this.M = layerBlock;
    }
}
