/*
 * Exercises the mappers for framework and library widgets and the pieces around them. It covers a
 * SeekBar's progress and thumb, a CardView whose elevation adds a tint effect, and the recording
 * canvas that turns draw calls into items through save, transform and clip. It also covers an
 * AppBarLayout's status-bar foreground drawn over its children, overscroll edge effects swapped
 * for wrappers, views kept while a layout transition removes them, and two small helpers. Most
 * tests lay out a real widget, snapshot it at an offset through ViewMapperFrameworkTest, and
 * compare item bounds in that offset space.
 */
package app.a11y.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import capture.TintEffect;
import com.google.android.material.appbar.AppBarLayout;
import dispatch.HandlerDispatcher;
import java.util.Collections;
import model.DrawableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import perf.PerfCounters;
import view.snapshot.ViewGroupSnapshotBuilder;
import view.snapshot.ViewMapperFrameworkTest;
import wireframe.WireframeNode;

/** Widget drawables, overscroll and disappearing views, the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class MapperJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * node.items holds plain objects, so each one is cast to DrawableItem before its bounds and
     * colours are read.
     */
    private static DrawableItem item(WireframeNode node, int index) {
        return (DrawableItem) node.items.get(index);
    }

    @Test
    public void seekBarAddsItsThumbAtThePadding() {
        SeekBar bar = new SeekBar(context);
        // With no background, the progress and thumb drawables are the only two items.
        bar.setBackground(null);
        bar.setProgressDrawable(ViewMapperFrameworkTest.solid(context, 4, 4, 0xFF888888));
        BitmapDrawable thumb = ViewMapperFrameworkTest.solid(context, 10, 10, 0xFFFF0000);
        bar.setThumb(thumb);
        bar.setThumbOffset(3);
        bar.setPadding(8, 2, 8, 2);
        bar.setProgress(50);
        ViewMapperFrameworkTest.layout(bar, 100, 20);
        WireframeNode node = ViewMapperFrameworkTest.snap(bar, 0, 100);
        // A seek bar gets no view type, yet still carries its drawables as items: progress first,
        // thumb second.
        assertNull(node.viewType);
        assertEquals(2, node.items.size());
        Rect progress = new Rect(item(node, 0).bounds);
        // The snapshot is at (0,100) with padding 8/2. The progress spans x 8..92 (100 minus 8 on
        // each side) and y 2..18, moved down by 100.
        assertEquals(new Rect(8, 102, 92, 118), progress);
        // The widget sets the thumb's own bounds during layout. The item is those bounds moved
        // right by padding left minus thumb offset (8 - 3 = 5) and down by padding top plus the
        // snapshot top (2 + 100). The copy matters because offset changes the rect in place.
        Rect expected = new Rect(thumb.getBounds());
        expected.offset(8 - 3, 2 + 100);
        assertEquals(expected, item(node, 1).bounds);
        assertEquals(0xFFFF0000, item(node, 1).colors.colors[0]);
    }

    @Test
    public void elevatedCardItemsAreTinted() {
        CardView card = new CardView(context);
        card.setCardBackgroundColor(0xFF336699);
        ViewMapperFrameworkTest.layout(card, 60, 40);
        // Sets the background drawable to cover the whole card, so the item bounds follow from the
        // card's size.
        card.getBackground().setBounds(0, 0, 60, 40);
        WireframeNode flat = ViewMapperFrameworkTest.snap(card, 10, 10);
        assertEquals(1, flat.items.size());
        // The snapshot offset (10,10) moves the 60x40 card to (10,10,70,50).
        assertEquals(new Rect(10, 10, 70, 50), item(flat, 0).bounds);
        assertEquals(0xFF336699, item(flat, 0).colors.colors[0]);
        assertNull(item(flat, 0).effect);
        // Raising the elevation changes only the effect: the item keeps its bounds and gains a
        // TintEffect equal to TintEffect(2).
        card.setCardElevation(20f);
        WireframeNode raised = ViewMapperFrameworkTest.snap(card, 10, 10);
        assertEquals(1, raised.items.size());
        assertEquals(new TintEffect(2), item(raised, 0).effect);
        assertEquals(new Rect(10, 10, 70, 50), item(raised, 0).bounds);
    }

    @Test
    public void recordingCanvasTurnsDrawCallsIntoItems() {
        RecordingCanvas canvas = new RecordingCanvas();
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(0xFF112233);
        // Traced: after translate(10,20) and scale(2,2), the rect (5,5,50,10) maps to
        // (20,30,110,40) and the clip (0,0,30,30) maps to (10,20,70,80), so the item is cut to
        // (20,30,70,40). restoreToCount drops both the transform and the clip, so the circle keeps
        // its plain bounds (0,0,10,10) and is recorded as an oval.
        int saved = canvas.save();
        canvas.translate(10, 20);
        canvas.scale(2, 2);
        canvas.clipRect(0, 0, 30, 30);
        canvas.drawRect(5, 5, 50, 10, paint);
        canvas.restoreToCount(saved);
        canvas.drawCircle(5, 5, 5, paint);
        // Colour 0 is fully transparent, so this rect records nothing and the count stays at 2.
        paint.setColor(0);
        canvas.drawRect(0, 0, 4, 4, paint);
        assertEquals(2, canvas.items.size());
        assertEquals(new Rect(20, 30, 70, 40), canvas.items.get(0).bounds);
        assertEquals(0xFF112233, canvas.items.get(0).colors.colors[0]);
        assertEquals(DrawableItem.KIND_OVAL, canvas.items.get(1).kind);
        assertEquals(new Rect(0, 0, 10, 10), canvas.items.get(1).bounds);
    }

    @Test
    public void appBarStatusBarForegroundFollowsItsOffsetOverTheChildren() {
        AppBarLayout bar = new AppBarLayout(context);
        BitmapDrawable foreground = ViewMapperFrameworkTest.solid(context, 4, 4, 0xFF00FF00);
        foreground.setBounds(0, 0, 100, 24);
        bar.setStatusBarForeground(foreground);
        // currentOffset is set by reflection through PerfCounters.setFieldValue. The foreground's
        // 0..24 band, placed at the snapshot top 50 and moved up by the offset 10, gives 40..64.
        PerfCounters.setFieldValue(bar, "currentOffset", 10);
        ViewMapperFrameworkTest.layout(bar, 100, 56);
        WireframeNode node = ViewMapperFrameworkTest.snap(bar, 0, 50);
        // The foreground lands in itemsOver, the list drawn above the children, not in items.
        assertEquals(1, node.itemsOver.size());
        assertEquals(new Rect(0, 40, 100, 64), ((DrawableItem) node.itemsOver.get(0)).bounds);
    }

    /**
     * An edge effect that never reports finished and counts its draws, so the test can tell
     * whether the wrapper passed a draw through.
     */
    static final class CountingEdge extends EdgeEffect {
        int draws;

        CountingEdge(Context context) {
            super(context);
        }

        @Override
        public boolean isFinished() {
            return false;
        }

        @Override
        public boolean draw(android.graphics.Canvas canvas) {
            draws++;
            return true;
        }
    }

    /**
     * A holder whose field names are what the installer is given, as strings; topEffect stays null
     * to cover a missing effect.
     */
    static final class Effects {
        EdgeEffect leftEffect;
        EdgeEffect topEffect;
    }

    @Test
    public void overscrollIsWrappedAndNotRecorded() {
        Effects effects = new Effects();
        CountingEdge original = new CountingEdge(context);
        effects.leftEffect = original;
        EdgeEffectInstaller installer = new EdgeEffectInstaller(0, context, effects);
        // Invoking with a field name swaps that field's effect for a WrappedEdgeEffect. A null
        // field stays null, and a second call on a field already wrapped keeps the same wrapper
        // instead of wrapping it again.
        installer.invoke("leftEffect");
        installer.invoke("topEffect");
        assertTrue(effects.leftEffect instanceof WrappedEdgeEffect);
        assertNull(effects.topEffect);
        EdgeEffect wrapped = effects.leftEffect;
        installer.invoke("leftEffect");
        assertSame(wrapped, effects.leftEffect);
        // Drawn into a RecordingCanvas, the wrapper returns true but records no items and never
        // reaches the original. Drawn onto a plain Canvas, it passes the draw through, so the
        // count becomes 1.
        RecordingCanvas canvas = new RecordingCanvas();
        assertTrue(wrapped.draw(canvas));
        assertTrue(canvas.items.isEmpty());
        assertEquals(0, original.draws);
        wrapped.draw(new android.graphics.Canvas());
        assertEquals(1, original.draws);
        // A cancellation callback gets a null cause on a plain cancel: the runnable is un-posted.
        Handler handler = new Handler(Looper.getMainLooper());
        boolean[] ran = {false};
        Runnable runnable = () -> ran[0] = true;
        handler.postDelayed(runnable, 100);
        new EdgeEffectInstaller(1, runnable, new HandlerDispatcher(handler)).invoke((Object) null);
        // Idling well past the 100 ms delay shows the runnable was removed, not just held back.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(ran[0]);
    }

    @Test
    public void viewsAnimatingOutAreStillRecorded() {
        FrameLayout group = new FrameLayout(context);
        LayoutTransition transition = new LayoutTransition();
        group.setLayoutTransition(transition);
        View child = new View(context);
        group.addView(child, new FrameLayout.LayoutParams(10, 10));
        ViewMapperFrameworkTest.layout(group, 50, 50);
        // The first snapshot registers the shared transitionListener on the group's transition and
        // records the one child.
        assertEquals(1, ViewMapperFrameworkTest.snap(group, 0, 0).children.size());
        // The snapshot registered its listener; the transition reports the child disappearing.
        assertTrue(transition.getTransitionListeners().contains(ViewGroupSnapshotBuilder.transitionListener));
        // The last snapshot shows that a GONE child outside a transition leaves children null.
        // Between startTransition and endTransition with DISAPPEARING, the child is still
        // recorded.
        child.setVisibility(View.GONE);
        ViewGroupSnapshotBuilder.transitionListener.startTransition(transition, group, child, LayoutTransition.DISAPPEARING);
        assertEquals(1, ViewMapperFrameworkTest.snap(group, 0, 0).children.size());
        ViewGroupSnapshotBuilder.transitionListener.endTransition(transition, group, child, LayoutTransition.DISAPPEARING);
        assertNull(ViewMapperFrameworkTest.snap(group, 0, 0).children);
    }

    @Test
    public void smallHelpersKeepWorking() {
        // The result takes the divisor's sign: -1 mod 3 gives 2 and 2 mod -3 gives -1, where
        // Java's % would give -1 and 2.
        assertEquals(2f, FloatModuloOperation.INSTANCE.invoke(-1f, 3f), 0f);
        assertEquals(-1f, FloatModuloOperation.INSTANCE.invoke(2f, -3f), 0f);
        // DummyMutableList discards writes: add and addAll return false, and the list stays empty.
        DummyMutableList list = new DummyMutableList();
        assertFalse(list.add("a"));
        assertEquals(0, list.size());
        assertEquals(0, list.toArray().length);
        assertFalse(list.addAll(Collections.singletonList("b")));
    }
}
