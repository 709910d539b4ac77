/*
 * Tests how a TextView turns into a text node. Each laid-out line becomes a text item placed at
 * the padding, shifted by vertical gravity into the free height, moved by horizontal scroll, and
 * pushed aside by a left compound drawable; when the text is empty, the hint's lines are used. The
 * snap helper measures, lays out and draws the view before ViewTargeter.extract reads it, and
 * snap, solid and textRects are reused by the web-view and widget tests.
 */
package app.a11y.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.DrawableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wireframe.ViewType;
import wireframe.WireframeNode;

/** Text views become text-line items placed by padding, gravity and scroll. */
@RunWith(RobolectricTestRunner.class)
public class TextViewShapeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays the view out at w x h, draws it once (as the screen does) and snapshots it at (left, top). */
    static WireframeNode snap(View view, int left, int top, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        view.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        // The snapshot rect is the view's size placed at (left, top), and the second rect is a
        // separate copy of it, so the two are different objects.
        Rect rect = new Rect(left, top, left + w, top + h);
        return new ViewTargeter().extract(view, rect, new Rect(rect), 1f, 1f);
    }

    /** A drawable of one colour; bitmaps are sampled without a canvas. */
    static BitmapDrawable solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
    }

    /**
     * Keeps only the bounds of KIND_TEXT items, in item order, so backgrounds and compound
     * drawables do not shift the line indices.
     */
    static List<Rect> textRects(WireframeNode node) {
        List<Rect> rects = new ArrayList<>();
        for (Object item : node.items) {
            if (((DrawableItem) item).kind == DrawableItem.KIND_TEXT) {
                rects.add(((DrawableItem) item).bounds);
            }
        }
        return rects;
    }

    private TextView text(String s, int gravity) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(Color.BLACK);
        view.setGravity(gravity);
        // Padding is left 7, top 10, right 5, bottom 6; the expected rects below are built from
        // these numbers.
        view.setPadding(7, 10, 5, 6);
        return view;
    }

    @Test
    public void textViewBecomesTextNodeWithLinesAtItsPadding() {
        TextView view = text("Hello", Gravity.TOP | Gravity.START);
        WireframeNode node = snap(view, 100, 200, 300, 120);
        assertEquals(ViewType.TEXT, node.viewType);
        List<Rect> lines = textRects(node);
        assertEquals(1, lines.size());
        Layout layout = view.getLayout();
        // The snapshot at (100,200) plus padding (7,10) puts the line at (107,210). Its width is
        // the layout's line right rounded up, and its height is the line's bottom.
        assertEquals(new Rect(107, 210, 107 + (int) Math.ceil(layout.getLineRight(0)), 210 + layout.getLineBottom(0)), lines.get(0));
        assertEquals(0xFF000000, ((DrawableItem) node.items.get(0)).colors.colors[0]);

        // A click listener alone turns the same view from TEXT into BUTTON.
        view.setOnClickListener(v -> { });
        assertEquals(ViewType.BUTTON, snap(view, 0, 0, 300, 120).viewType);
    }

    @Test
    public void verticalGravityPlacesTextInTheFreeHeight() {
        TextView bottom = text("Hello", Gravity.BOTTOM);
        Rect line = textRects(snap(bottom, 0, 0, 300, 120)).get(0);
        // With BOTTOM gravity, the last line ends at the height minus the bottom padding: 120 - 6
        // = 114.
        assertEquals(120 - 6, line.bottom);

        TextView centre = text("Hello", Gravity.CENTER_VERTICAL);
        line = textRects(snap(centre, 0, 0, 300, 120)).get(0);
        // With CENTER_VERTICAL, the free height is 120 minus the 10 and 6 of padding minus the
        // text height. Half of it, by integer division, is added below the top padding.
        int free = 120 - 10 - 6 - centre.getLayout().getHeight();
        assertEquals(10 + free / 2, line.top);
    }

    @Test
    public void textTallerThanItsBoxStartsAtTheTopPadding() {
        for (int gravity : new int[]{Gravity.BOTTOM, Gravity.CENTER_VERTICAL}) {
            TextView view = text("one\ntwo\nthree\nfour\nfive\nsix", gravity);
            // In a 40 px box the six lines overflow. Rather than a negative free height pushing
            // the text upward, the first line stays at the top padding 10 under both gravities.
            WireframeNode node = snap(view, 0, 0, 300, 40);
            assertTrue(view.getLayout().getHeight() > 40);
            assertEquals(10, textRects(node).get(0).top);
        }
    }

    @Test
    public void horizontallyScrollingTextMovesByItsScroll() {
        TextView view = text("A long single line", Gravity.TOP);
        view.setHorizontallyScrolling(true);
        // The first snapshot lays the view out before it is scrolled. The second shows the line
        // moved left by the scroll (padding 7 minus 5 = 2), and the node records scroll x 5.
        snap(view, 0, 0, 300, 120);
        view.scrollTo(5, 0);
        WireframeNode node = snap(view, 0, 0, 300, 120);
        assertEquals(7 - 5, textRects(node).get(0).left);
        assertEquals(5, node.scrollOffset.x);
    }

    @Test
    public void leftCompoundDrawableIsCentredAtTheLeftPadding() {
        TextView view = text("Hi", Gravity.TOP);
        BitmapDrawable icon = solid(10, 10, Color.RED);
        icon.setBounds(0, 0, 10, 10);
        view.setCompoundDrawables(icon, null, null, null);
        WireframeNode node = snap(view, 0, 0, 300, 120);
        DrawableItem item = (DrawableItem) node.items.get(0);
        // The icon is centred between the top and bottom padding: 10 + (120 - 10 - 6) / 2 = 62.
        // Its 10 px height therefore spans 57..67, starting at the left padding 7.
        int middle = 10 + (120 - 10 - 6) / 2;
        assertEquals(new Rect(7, middle - 5, 17, middle + 5), item.bounds);
        // The text begins at or after the compound padding, which includes the icon's width as
        // well as the plain padding.
        assertTrue(textRects(node).get(0).left >= view.getCompoundPaddingLeft());
    }

    @Test
    public void emptyTextShowsTheHintLines() {
        // With empty text and a hint set, the hint's single line is recorded at the top padding
        // 10.
        TextView view = text("", Gravity.TOP);
        view.setHint("Type here");
        view.setHintTextColor(Color.GRAY);
        List<Rect> lines = textRects(snap(view, 0, 0, 300, 120));
        assertEquals(1, lines.size());
        assertEquals(10, lines.get(0).top);
    }
}
