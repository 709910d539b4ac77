/*
 * Builds small Android view trees, sizes them with exact measure specs, and turns them into
 * WireframeNode trees through ViewTargeter.extract, then checks node rects, types, drawable items
 * and children. The helpers share one pattern: child places a view at a margin with a given z
 * inside a FrameLayout, layout fixes the root's size at the origin, and snap runs extraction with
 * the root moved to a screen position at scale 1. Handler lookup by view class is checked
 * separately through handlerFor and the handlers list.
 */
package view.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import app.a11y.checks.CheckBoxMapper;
import app.a11y.checks.ContainerViewTypeBase;
import app.a11y.checks.ImageButtonMapper;
import app.a11y.checks.ImageViewType;
import app.a11y.checks.LinearLayoutMapper;
import app.a11y.checks.ProgressBarMapper;
import app.a11y.checks.RadioButtonType;
import app.a11y.checks.ViewTargeter;

import com.aiy.laced.R;

import java.util.List;

import model.DrawableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wireframe.ViewType;
import wireframe.WireframeNode;

/** A view tree becomes a WireframeNode tree; dispatch, z order, clip, scroll, scale. */
@RunWith(RobolectricTestRunner.class)
public class ViewMapperFrameworkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills every pixel of a w by h ARGB_8888 bitmap with one color, so the color the mapper reads
     * back can be compared exactly.
     */
    public static BitmapDrawable solid(Context context, int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * EXACTLY specs make the view w by h whatever its content asks for, and laying it out at (0,
     * 0) keeps child positions equal to their margins.
     */
    public static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    /**
     * The rect is the view's box moved to (left, top); for a 200 by 100 root at (5, 7) it is (5,
     * 7, 205, 107). extract gets this rect along with a separate copy of it and scales of 1.
     */
    public static WireframeNode snap(View view, int left, int top) {
        Rect rect = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        return new ViewTargeter().extract(view, rect, new Rect(rect), 1f, 1f);
    }

    /**
     * Margins put the child at (x, y) inside a FrameLayout parent; z is set before the child is
     * added.
     */
    private View child(ViewGroup parent, View view, int x, int y, int w, int h, float z) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        view.setZ(z);
        parent.addView(view, params);
        return view;
    }

    /**
     * node.children is a raw List, so each element is cast before its rect is read.
     */
    private static Rect rect(Object node) {
        return ((WireframeNode) node).rect;
    }

    @Test
    public void viewTreeBecomesNodesInZOrder() {
        FrameLayout root = new FrameLayout(context);
        root.setBackground(solid(context, 10, 10, 0xFF0000FF));
        // The first child has a negative z: it must not be lost.
        View low = child(root, new View(context), 0, 0, 10, 10, -1f);
        ImageView image = new ImageView(context);
        image.setImageDrawable(solid(context, 40, 40, 0xFFFF0000));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setClickable(true);
        // At margin (100, 30) inside a root snapped at (5, 7), the image lands at (105, 37, 145,
        // 77); since it is clickable, it is expected as ViewType.BUTTON.
        child(root, image, 100, 30, 40, 40, 0f);
        View high = child(root, new View(context), 10, 10, 50, 20, 2f);
        // This invisible view and the next one, which has the id sl_reference_view, produce no
        // node: five children go in and three come out.
        child(root, new View(context), 0, 0, 20, 20, 0f).setVisibility(View.INVISIBLE);
        child(root, new View(context), 0, 0, 20, 20, 0f).setId(R.id.sl_reference_view);
        layout(root, 200, 100);

        WireframeNode node = snap(root, 5, 7);
        assertEquals(new Rect(5, 7, 205, 107), node.rect);
        // The root itself gets no view type; its background becomes its first item and spans the
        // whole root rect.
        assertNull(node.viewType);
        DrawableItem background = (DrawableItem) node.items.get(0);
        assertEquals(new Rect(5, 7, 205, 107), background.bounds);
        assertEquals(0xFF0000FF, background.colors.colors[0]);
        List children = node.children;
        // Low, with its negative z, is still the first node; the image and high follow it.
        assertEquals(3, children.size());
        // Low at margin (0, 0), 10 by 10, shifted by (5, 7), gives (5, 7, 15, 17).
        assertEquals(new Rect(5, 7, 15, 17), rect(children.get(0)));
        WireframeNode imageNode = (WireframeNode) children.get(1);
        assertEquals(new Rect(105, 37, 145, 77), imageNode.rect);
        assertEquals(ViewType.BUTTON, imageNode.viewType);
        assertEquals(new Rect(105, 37, 145, 77), ((DrawableItem) imageNode.items.get(0)).bounds);
        // High at (10, 10), 50 by 20, shifted by (5, 7), gives (15, 17, 65, 37).
        assertEquals(new Rect(15, 17, 65, 37), rect(children.get(2)));
        assertNotNull(low);
        assertNotNull(high);
    }

    @Test
    public void mostSpecificHandlerWinsAndAbsentClassesAreLeftOut() {
        ViewTargeter targeter = new ViewTargeter();
        // Each row pairs a view class with the handler class expected for it. ImageButton extends
        // ImageView, and CheckBox and RadioButton both extend CompoundButton, so these rows check
        // that the most derived registered class wins.
        Class[][] pairs = {
                {ImageView.class, ImageViewType.class}, {ImageButton.class, ImageButtonMapper.class},
                {CheckBox.class, CheckBoxMapper.class}, {RadioButton.class, RadioButtonType.class},
                {ProgressBar.class, ProgressBarMapper.class}, {LinearLayout.class, LinearLayoutMapper.class},
                {FrameLayout.class, ContainerViewTypeBase.class}, {View.class, ViewHandler.class}};
        for (Class[] pair : pairs) {
            // The view class name is the failure message, so a mismatch names its row.
            assertSame(pair[0].getName(), pair[1], targeter.handlerFor(pair[0]).getClass());
        }
        // An app's own group takes the ViewGroup handler.
        ViewGroup custom = new ViewGroup(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };
        assertSame(ViewGroupSnapshotBuilder.class, targeter.handlerFor(custom.getClass()).getClass());
        // None of the registered handlers may have a null view class.
        for (ViewHandler handler : targeter.handlers) {
            assertNotNull(handler.getClass().getName(), handler.getViewClass());
        }
        // An empty group is drawn as one unit; with a child its children are walked.
        FrameLayout group = new FrameLayout(context);
        layout(group, 10, 10);
        // With no children the group is marked selfDrawn.
        assertTrue(snap(group, 0, 0).selfDrawn);
        group.addView(new View(context), new FrameLayout.LayoutParams(5, 5));
        // Laying out again after addView gives the new child its 5 by 5 size before the next snap.
        layout(group, 10, 10);
        WireframeNode node = snap(group, 0, 0);
        assertFalse(node.selfDrawn);
        assertEquals(1, node.children.size());
    }

    @Test
    public void childrenAreClippedScrolledAndScaled() {
        FrameLayout root = new FrameLayout(context);
        // Padding of 10 moves every child's origin to (10, 10) inside the root.
        root.setPadding(10, 10, 10, 10);
        child(root, new View(context), 0, 0, 50, 50, -2f);
        // Far below the visible area once laid out: left out.
        child(root, new View(context), 0, 300, 50, 50, 0f);
        FrameLayout scaled = new FrameLayout(context);
        scaled.setPivotX(0);
        scaled.setPivotY(0);
        // Pivot (0, 0) makes the half scale shrink toward the group's top-left corner, so the
        // group's position stays at its margin.
        scaled.setScaleX(0.5f);
        scaled.setScaleY(0.5f);
        child(scaled, new View(context), 20, 20, 40, 40, 0f);
        child(root, scaled, 100, 100, 100, 100, 0f);
        layout(root, 200, 200);
        // Scrolling by 20 moves every child up by 20 in the snapshot, and the root's node keeps
        // the offset as scrollOffset.
        root.scrollTo(0, 20);

        WireframeNode node = snap(root, 0, 0);
        assertEquals(new Point(0, 20), node.scrollOffset);
        assertEquals(2, node.children.size());
        // The first child sits at the padding (10, 10) and is 50 by 50; minus the scroll of 20 it
        // becomes (10, -10, 60, 40). Its z of -2 does not drop it.
        assertEquals(new Rect(10, -10, 60, 40), rect(node.children.get(0)));
        WireframeNode scaledNode = (WireframeNode) node.children.get(1);
        // The group's left is 100 + 10 = 110 and its top is 110 - 20 = 90; 100 by 100 scaled by
        // 0.5 is 50 by 50, giving (110, 90, 160, 140).
        assertEquals(new Rect(110, 90, 160, 140), scaledNode.rect);
        // Its child at (20, 20), 40 by 40, is halved as well: the corner moves to (110 + 10, 90 +
        // 10) and the size becomes 20 by 20, giving (120, 100, 140, 120).
        assertEquals(new Rect(120, 100, 140, 120), rect(scaledNode.children.get(0)));
    }
}
