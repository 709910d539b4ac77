// Stand-in for the Compose UI placeable (Placeable): its size and where it was placed.
package s1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class r0_2 {
    /** Width. */
    public int a;
    /** Height. */
    public int b;
    /** Offset added to every position (packed x, y). */
    public long e;
    /** Last position placed at (packed x, y), its z-index and layer block. */
    public long position;
    public float zIndex;
    public Function1<Object, Unit> layerBlock;
    public int placeCount;
    public boolean motionFrame;

    public r0_2() {
    }

    public r0_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    public void P(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        this.placeCount++;
    }
}
