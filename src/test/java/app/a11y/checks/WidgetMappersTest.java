/*
 * Tests which mapper is chosen for each widget class and what several widget mappers record. It
 * covers a RatingBar's background and progress, a Switch's track and thumb, and a RecyclerView's
 * item decorations, split into items drawn under and over its children. It reuses
 * TextViewShapeTest's snap and solid, so every view is measured, laid out and drawn before
 * ViewTargeter extracts it.
 */
package app.a11y.checks;

import static app.a11y.checks.TextViewShapeTest.snap;
import static app.a11y.checks.TextViewShapeTest.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.DrawableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wireframe.WireframeNode;

/** The class-only mappers, widget drawables and RecyclerView decorations. */
@RunWith(RobolectricTestRunner.class)
public class WidgetMappersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void classOnlyMappersAnswerForTheirWidgets() {
        // handlerFor is checked on the exact class of the handler it returns, with the widget's
        // class name as the failure message.
        ViewTargeter targeter = new ViewTargeter();
        Class[][] pairs = {
                {RelativeLayout.class, RelativeLayoutType.class}, {ScrollView.class, ScrollViewType.class},
                {Space.class, SpaceTarget.class}, {Spinner.class, SpinnerType.class},
                {TableRow.class, TableRowTarget.class}, {ToggleButton.class, ToggleButtonType.class},
                {SeekBar.class, SeekBarType.class}, {RatingBar.class, RatingBarType.class},
                {Switch.class, SwitchType.class}, {RecyclerView.class, RecyclerViewDecorationDrawer.class},
                {android.webkit.WebView.class, WebViewShape.class}};
        for (Class[] pair : pairs) {
            assertSame(pair[0].getName(), pair[1], targeter.handlerFor(pair[0]).getClass());
        }
    }

    @Test
    public void ratingBarAddsItsProgressInsideThePadding() {
        RatingBar bar = new RatingBar(context);
        bar.setBackground(solid(4, 4, Color.LTGRAY));
        bar.setPadding(4, 3, 2, 1);
        bar.setProgressDrawable(solid(4, 4, Color.BLUE));
        // As when its window shows it: the bar shows its progress drawable.
        bar.onVisibilityAggregated(true);
        List items = snap(bar, 10, 20, 200, 40).items;
        // The background covers the whole view at (10,20,210,60). The progress sits inside the
        // padding: left 10 + 4, top 20 + 3, right 210 - 2, bottom 60 - 1.
        assertEquals(2, items.size());
        assertEquals(new Rect(10, 20, 210, 60), ((DrawableItem) items.get(0)).bounds);
        assertEquals(new Rect(14, 23, 208, 59), ((DrawableItem) items.get(1)).bounds);
    }

    @Test
    public void switchAddsTrackThenThumb() {
        Switch view = new Switch(context);
        // With no background, the last two items are the track and then the thumb. They are
        // compared with the bounds the Switch set on its own drawables, so the test does not
        // depend on the platform's switch geometry.
        view.setBackground(null);
        view.setTrackDrawable(solid(40, 20, Color.GRAY));
        view.setThumbDrawable(solid(20, 20, Color.RED));
        List items = snap(view, 0, 0, 120, 30).items;
        int n = items.size();
        assertEquals(view.getTrackDrawable().getBounds(), ((DrawableItem) items.get(n - 2)).bounds);
        assertEquals(view.getThumbDrawable().getBounds(), ((DrawableItem) items.get(n - 1)).bounds);
        assertEquals(0xFFFF0000, ((DrawableItem) items.get(n - 1)).colors.colors[0]);
    }

    @Test
    public void recyclerViewDecorationsBecomeItemsUnderAndOverItsChildren() {
        RecyclerView list = new RecyclerView(context);
        // The decoration draws through the canvas passed to onDraw and onDrawOver, and the
        // recorded rects come back moved by the snapshot offset (5,5). The onDraw rect (0,0,100,4)
        // becomes (5,5,105,9) under the children, and the onDrawOver rect (0,90,50,100) becomes
        // (5,95,55,105) over them.
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                c.drawRect(0, 0, parent.getWidth(), 4, paint(Color.RED));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                c.drawRect(0, 90, 50, 100, paint(Color.BLUE));
            }
        });
        WireframeNode node = snap(list, 5, 5, 100, 100);
        // With no adapter there are no children, so the only item is the onDraw rect.
        assertEquals(1, node.items.size());
        DrawableItem under = (DrawableItem) node.items.get(0);
        assertEquals(new Rect(5, 5, 105, 9), under.bounds);
        assertEquals(0xFFFF0000, under.colors.colors[0]);
        assertEquals(new Rect(5, 95, 55, 105), ((DrawableItem) node.itemsOver.get(0)).bounds);
        // Without decorations only the view's own items remain.
        assertNull(snap(new RecyclerView(context), 0, 0, 100, 100).itemsOver);
        assertTrue(snap(new RecyclerView(context), 0, 0, 100, 100).items.isEmpty());
    }

    /**
     * Builds a fresh paint on each call, so the two decorations never share colour state.
     */
    static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }
}
