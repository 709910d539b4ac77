/*
 * Checks small helpers of the checks package under Robolectric, so real android.graphics objects
 * can be built. The helpers covered are path bounds formatting, ordinal lookup tables for blend
 * modes, region ops, text alignment and scale types, a collector that grows a union rect, mappers
 * that hand back stored rects, a list wrapper that reports additions, and the paint helpers that
 * grade shadows and describe colours. Each test builds its own inputs and calls the helpers
 * directly, with no view tree; the item factory is the only shared piece.
 */
package app.a11y.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.overlay.ColorGrid;
import flags.ItemFlag;
import model.DrawableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import wireframe.WireframeNode;

/** The small public helpers, and the paint rules the recording canvas rests on. */
@RunWith(RobolectricTestRunner.class)
public class A11yHelpersTest {

    /**
     * Builds a red rect item carrying the given flags; an empty varargs gives an item with no
     * flags, which the union collector leaves out.
     */
    private static DrawableItem item(Rect rect, ItemFlag... flags) {
        return new DrawableItem(DrawableItem.KIND_RECT, new ColorGrid(Color.RED), 0, rect, Arrays.asList(flags), null, false);
    }

    @Test
    public void smallHelpersKeepWorking() {
        Path path = new Path();
        path.addRect(1f, 2f, 30f, 40f, Path.Direction.CW);
        assertEquals("Path(bounds: RectF(1.0, 2.0, 30.0, 40.0))", PathFormatter.formatPathBounds(path));

        // Each table is indexed by the enum constant's ordinal, and these entries are the values
        // the helpers branch on, so reordering a table fails these lines.
        assertEquals(4, PorterDuffModeMap.$SwitchMap$android$graphics$PorterDuff$Mode[PorterDuff.Mode.SRC_OVER.ordinal()]);
        assertEquals(18, PorterDuffModeMap.$SwitchMap$android$graphics$PorterDuff$Mode[PorterDuff.Mode.OVERLAY.ordinal()]);
        assertEquals(2, RegionAlignSwitchMaps.$SwitchMap$android$graphics$Region$Op[Region.Op.DIFFERENCE.ordinal()]);
        assertEquals(3, RegionAlignSwitchMaps.$SwitchMap$android$graphics$Paint$Align[Paint.Align.RIGHT.ordinal()]);
        assertEquals(8, ScaleTypeSwitchMap.$SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_INSIDE.ordinal()]);
        // This only checks that the static field gives the same instance on two reads, so it is
        // held once rather than built per read.
        assertSame(PorterDuffXfermodes.srcOverMode, PorterDuffXfermodes.srcOverMode);

        // The collector grows the rect it was given in place. Traced: (0,0,1,1) joined with the
        // MERGED item (10,10,20,20) gives (0,0,20,20). The unflagged item at (50,50,60,60) is
        // skipped, so the result stays (0,0,20,20).
        Rect union = new Rect(0, 0, 1, 1);
        UnionRectCollector collector = new UnionRectCollector(union);
        collector.invoke(item(new Rect(10, 10, 20, 20), ItemFlag.MERGED));
        collector.invoke(item(new Rect(50, 50, 60, 60)));
        assertEquals(new Rect(0, 0, 20, 20), union);

        Rect rect = new Rect(1, 2, 3, 4);
        // assertSame shows that these mappers return the very rect object held by the item or
        // node, not a copy.
        assertSame(rect, TextRectMapper.INSTANCE.invoke(item(rect)));
        WireframeNode node = new WireframeNode("1", "", rect, null, "", false, null, 1f, null, null, null, "", true, false, null);
        assertSame(rect, ViewSceneMapper.INSTANCE.invoke(node));
        assertSame(rect, WindowSceneMapper.INSTANCE.invoke(node));
    }

    @Test
    public void listWrapperReportsAdditionsOnlyWhileCollecting() {
        // The wrapper's listener is its ListCollector, which starts with collecting false, so "a"
        // reaches the backing list but is not reported. Once collecting is set, "b" is both stored
        // and reported. remove(0) takes "a" out of the backing list and leaves the collector
        // unchanged, so removals are never reported.
        List<Object> backing = new ArrayList<>();
        ListWrapper wrapper = new ListWrapper(backing);
        ListCollector collector = (ListCollector) wrapper.listener;
        wrapper.add("a");
        assertEquals(Collections.singletonList("a"), backing);
        assertTrue(collector.items.isEmpty());
        collector.collecting = true;
        wrapper.add("b");
        wrapper.remove(0);
        assertEquals(Collections.singletonList("b"), backing);
        assertEquals(Collections.singletonList("b"), collector.items);
    }

    @Test
    public void shadowToneFollowsRadiusAlphaAndLuma() {
        float big = PaintUtils2.shadowRadiusThreshold;
        float[][] cases = {
                // a radius below the threshold, a clear colour or alpha under 25: no shadow
                {big / 2, 0xFF000000, 0}, {big, 0, 0}, {big, 0x18000000, 0},
                // grey 128 has luma 128, so it is light; pure red has luma 76, so it is dark
                {big, 0xFF808080, 1}, {big, 0xFFFF0000, 2}};
        for (float[] c : cases) {
            // The anonymous Paint overrides only the two shadow getters, so each case reaches the
            // tone helper without calling setShadowLayer.
            Paint paint = new Paint() {
                @Override
                public float getShadowLayerRadius() {
                    return c[0];
                }

                @Override
                public int getShadowLayerColor() {
                    return (int) (long) c[1];
                }
            };
            assertEquals((int) c[2], PaintUtils2.getShadowLayerTone(paint));
        }
        // getSolidColor returns the paint's ARGB colour with its alpha (0x80 here). describePaint
        // writes that colour as #AARRGGBB followed by the blend mode, whose text is not pinned.
        Paint plain = new Paint();
        plain.setColor(0x80112233);
        assertEquals(0x80112233, PaintUtils2.getSolidColor(plain));
        assertTrue(PaintUtils2.describePaint(plain).startsWith("Paint(color: #80112233, blendMode: "));
    }
}
