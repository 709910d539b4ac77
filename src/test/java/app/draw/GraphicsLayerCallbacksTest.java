/*
 * Runs graphics-layer and placement callbacks against fake layers and placement scopes. The checks
 * cover how alpha, scale, transform origin and clipping are set, how offsets and padding depend on
 * density and layout direction, and what a draw scope records. Positions are compared as packed
 * x/y longs.
 */
package app.draw;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import f1.q0_2;
import f1.y0_2;
import m0.k1_2;
import s1.g0_2;
import s1.r0_2;

/** Graphics-layer and placement callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GraphicsLayerCallbacksTest {
    private static long xy(int x, int y) {
        // Packs x and y the same way placement positions are stored, so positions compare with
        // exact equality.
        return h4.d_2.c(x, y);
    }

    @Test
    public void layerBlocksSetAlphaScaleOriginAndClip() {
        q0_2 layer = new q0_2();
        long origin = androidx.compose.ui.graphics.a_2.g(0f, 1f);
        // Kind 0 reads alpha and scale from state holders, and the single scale value is applied
        // to both axes.
        new MultiLambda(new k1_2(0.5f), new k1_2(2f), new k1_2(new y0_2(origin)), 0).invoke(layer);
        assertEquals(Arrays.asList(0.5f, 2f, 2f, origin), Arrays.asList(layer.alpha, layer.scaleX, layer.scaleY, layer.transformOrigin));
        // With the false flag and AlwaysTrueLambda, the layer still ends up with clipping on.
        new ConditionalSetter(false, AlwaysTrueLambda.INSTANCE).invoke(layer);
        assertTrue(layer.clip);
        // Enter/exit: only the visible state takes the given origin.
        MultiLambda originFor = new MultiLambda(new y0_2(origin), new t.d0_2(1), new t.e0_2(2), 1);
        assertEquals(origin, ((y0_2) originFor.invoke(t.t_2.Visible)).a);
        assertEquals(y0_2.b, ((y0_2) originFor.invoke(t.t_2.PreEnter)).a);
    }

    @Test
    public void offsetAndPaddingPlaceByDensityAndDirection() {
        g0_2 rtl = new g0_2(2f, m2.j_2.Rtl);
        s1.q0_2 scope = new s1.q0_2();
        scope.direction = m2.j_2.Rtl;
        scope.width = 100;
        r0_2 placeable = new r0_2(10, 10);
        new MultiLambda(new z.j0_2(5f, 3f, true), placeable, rtl, 2).invoke(scope);
        // Worked example for right-to-left with the flag true: density 2 scales the x offset 5 to
        // 10 and mirrors it, giving 100 - 10 - 10 = 80. The y offset 3 becomes 6.
        assertEquals(xy(100 - 10 - 10, 6), placeable.position);
        new MultiLambda(new z.k0_2(5f, 3f, false), placeable, rtl, 3).invoke(scope);
        // With the flag false, x is not mirrored, so it stays at 5 × 2 = 10, and y is still 3 × 2
        // = 6.
        assertEquals(xy(10, 6), placeable.position);
        // Padding: the left padding of a right-to-left layout is its end padding.
        new MultiLambda(placeable, rtl, new z.n0_2(new z.m0_2(1f, 2f, 4f, 8f)), 4).invoke(scope);
        // Padding values 1, 2, 4 and 8 at density 2 give x = 4 × 2 = 8 and y = 2 × 2 = 4.
        assertEquals(xy(8, 4), placeable.position);
    }

    @Test
    public void offsetLambdaPlacesWithLayerAndDrawsBrushRectangle() {
        r0_2 placeable = new r0_2(10, 10);
        placeable.e = xy(1, 1);
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> block = l -> kotlin.Unit.INSTANCE;
        // Kind 0 adds the two offsets and the placeable's own e: (10, 20) + (3, 4) + (1, 1) gives
        // (14, 25). It also passes the layer block through.
        new OffsetLambda(0, xy(10, 20), xy(3, 4), placeable, block).invoke(new s1.q0_2());
        assertEquals(xy(14, 25), placeable.position);
        assertSame(block, placeable.layerBlock);
        u1.f0_2 draw = new u1.f0_2();
        f1.p_2 brush = new f1.p_2();
        // Kind 1 draws the content first, then a rectangle using the brush with 7 and 9 as its
        // position and size arguments.
        new OffsetLambda(1, 7L, 9L, brush, new l6.e_2()).invoke(draw);
        assertEquals("content", draw.drawn.get(0));
        // The defaulted alpha is opaque, not the 0 placeholder.
        assertEquals(Arrays.asList("rect", brush, 7L, 9L, 1f), Arrays.asList((Object[]) draw.drawn.get(1)).subList(0, 5));
    }
}
