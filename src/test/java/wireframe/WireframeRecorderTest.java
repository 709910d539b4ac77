/*
 * End-to-end tests of WireframeManager under Robolectric. setUp restarts the recorder through
 * RecorderTestSupport.start, and each test picks a CaptureMode, shows a screen and runs frames
 * with idle. It then reads the Wireframe and Screenshot objects the Frames listener collected,
 * usually the last one. The tests cover what each mode publishes, multi-window screenshots with
 * web page masks, screen masks, pre-draw throttling with its frame loop retry, paused and
 * destroyed roots, and Compose elements with embedded views. find and byId search the recorded
 * WireframeView tree by screen bounds or by id.
 */
package wireframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.OverscrollModifierElement;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;

import com.aiy.laced.R;

import app.a11y.checks.WrappedEdgeEffect;
import app.capture.CaptureHelper;
import app.overlay.ColorGrid;
import app.replay.draw.SessionReplayDrawModifier;

import java.util.Collections;
import java.util.List;

import model.DrawableItem;
import model.Wireframe;
import model.WireframeWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import view.snapshot.ViewHandler;

import wireframe.RecorderTestSupport.Frames;
import wireframe.RecorderTestSupport.ScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class WireframeRecorderTest {
    private Frames frames;

    @Before
    public void setUp() {
        // Runs before every test, so statics left by an earlier test are cleared and frames starts
        // empty.
        frames = RecorderTestSupport.start();
    }

    /**
     * Builds screen coordinates from getLocationOnScreen plus the view's size, the same frame the
     * recorded bounds are compared in.
     */
    private static Rect onScreen(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /**
     * A depth-first search that matches only leaves, meaning nodes whose children are null, so a
     * container with the same bounds as its child is passed over for the child; a null list gives
     * null.
     */
    private static WireframeView find(List views, Rect bounds) {
        if (views == null) {
            return null;
        }
        for (Object item : views) {
            WireframeView view = (WireframeView) item;
            WireframeView found = bounds.equals(view.bounds) && view.children == null ? view : find(view.children, bounds);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike find, this also matches containers, and it checks children for null before recursing,
     * so views itself must not be null.
     */
    private static WireframeView byId(List views, String id) {
        for (Object item : views) {
            WireframeView view = (WireframeView) item;
            WireframeView found = id.equals(view.id) ? view : view.children == null ? null : byId(view.children, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Wireframe last() {
        // Throws IndexOutOfBoundsException when nothing has been published.
        return frames.wireframes.get(frames.wireframes.size() - 1);
    }

    private ActivityController<ScreenActivity> shown() {
        // setup drives the activity through create, start and resume; idle(1000) then runs about
        // 59 frames, so the recorder has drawn it.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        RecorderTestSupport.idle(1000);
        return controller;
    }

    @Test
    public void wireframeModeRecordsTheScreenAsItDraws() {
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        // Switching the mode publishes a screenshot at once, and in this mode it has no bitmap.
        assertEquals(1, frames.screenshots.size());
        assertNull(frames.screenshots.get(0).bitmap);
        ScreenActivity activity = shown().get();
        assertFalse(frames.wireframes.isEmpty());
        List windows = last().windows;
        assertEquals(1, windows.size());
        WireframeWindow window = (WireframeWindow) windows.get(0);
        // The single window's bounds are the decor view's screen rect.
        assertEquals(onScreen(activity.getWindow().getDecorView()), window.bounds);
        WireframeView text = find(window.views, onScreen(activity.text));
        assertNotNull(text);
        assertEquals("TextView", text.typeName);
        // The published wireframe and the newest frame in the frame buffer are the same object.
        assertSame(last(), WireframeManager.frameBuffer.frames.peekLast());
    }

    @Test
    public void noneModePublishesTheBlankFrameAndRepeatsNothing() {
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        shown();
        assertFalse(WireframeManager.wireframeRecorder.entries.isEmpty());
        int published = frames.wireframes.size();
        WireframeManager.setMode(CaptureMode.NONE);
        // Switching to NONE publishes exactly one wireframe right away. Its first view is a blank
        // whose color grid is the value checked here, and the recorder's entries are emptied.
        assertEquals(published + 1, frames.wireframes.size());
        WireframeWindow window = (WireframeWindow) last().windows.get(0);
        WireframeView blank = (WireframeView) window.views.get(0);
        assertEquals(new ColorGrid(-8616297), ((DrawableItem) blank.items.get(0)).colors);
        assertNull(frames.screenshots.get(frames.screenshots.size() - 1).bitmap);
        assertTrue(WireframeManager.wireframeRecorder.entries.isEmpty());
        // Repeating the mode, or drawing in NONE, publishes nothing.
        WireframeManager.setMode(CaptureMode.NONE);
        RecorderTestSupport.idle(1000);
        // Setting NONE again and then running a second of frames adds nothing.
        assertEquals(published + 1, frames.wireframes.size());
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        int afterSwitch = frames.wireframes.size();
        // Leaving NONE publishes one wireframe at once; setting WIREFRAME again while already in
        // it publishes none.
        assertEquals(published + 2, afterSwitch);
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        assertEquals(afterSwitch, frames.wireframes.size());
    }

    @Test
    public void screenshotModeDeliversScreenshotsOfTheWindows() {
        WireframeManager.setMode(CaptureMode.WIREFRAME_SCREENSHOT);
        ScreenActivity activity = shown().get();
        assertFalse(frames.screenshots.isEmpty());
        screenshot.Screenshot shot = frames.screenshots.get(frames.screenshots.size() - 1);
        assertNotNull(shot.bitmap);
        // In this mode the screenshot has a bitmap and covers the decor view's screen rect.
        assertEquals(onScreen(activity.getWindow().getDecorView()), shot.bounds);
    }

    /**
     * Native graphics make bitmaps hold real pixels, which the getPixel checks below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotsHoldEveryWindowAndPaintTheWebPageMasks() {
        WireframeManager.setMode(CaptureMode.WIREFRAME_SCREENSHOT);
        ScreenActivity activity = shown().get();
        WebView web = new WebView(activity);
        // JavaScript is enabled so the recorder's script call goes through; its reply is supplied
        // by hand through the last evaluated callback further down.
        web.getSettings().setJavaScriptEnabled(true);
        // Robolectric's web view leaves its frame to an engine it lacks: it is given one.
        ReflectionHelpers.setField(web, "mRight", 100);
        ReflectionHelpers.setField(web, "mBottom", 100);
        Dialog dialog = new Dialog(activity);
        // A green window background marks the dialog's pixels in the screenshot.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.GREEN));
        dialog.setContentView(web, new ViewGroup.LayoutParams(100, 100));
        dialog.show();
        RecorderTestSupport.idle(1000);
        int published = frames.wireframes.size();
        // The reply lists one element, pin, at [1, 2, 10, 10]. The expected rect below reads it as
        // x 1, y 2, width 10 and height 10 from the web view's top-left, so a page at (p, q) gives
        // (p + 1, q + 2, p + 11, q + 12).
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"id\":\"pin\",\"rect\":[1,2,10,10]}]");
        RecorderTestSupport.idle(100);
        // The page's answer reaches the next wireframe, and its screenshot paints the area over.
        assertEquals(published + 1, frames.wireframes.size());
        Rect page = onScreen(web);
        Rect pin = new Rect(page.left + 1, page.top + 2, page.left + 11, page.top + 12);
        List windows = last().windows;
        // Window 1 is the dialog holding the web view, and the node with the pin's bounds is
        // marked sensitive.
        assertTrue(find(((WireframeWindow) windows.get(1)).views, pin).isSensitive);
        Bitmap shot = frames.screenshots.get(frames.screenshots.size() - 1).bitmap;
        // The screenshot paints the pin's area with MASK_COLOR.
        assertEquals(CaptureHelper.MASK_COLOR, shot.getPixel(pin.centerX(), pin.centerY()));
        // Both windows, the dialog over the activity; a dismissed one is gone from the next.
        Rect top = onScreen(dialog.getWindow().getDecorView());
        // The dialog's corner pixel is green, so the dialog is drawn into the same screenshot as
        // the activity.
        assertEquals(Color.GREEN, shot.getPixel(top.left + 1, top.top + 1));
        // The bottom-left pixel of the screenshot is fully opaque as well.
        assertEquals(0xFF, Color.alpha(shot.getPixel(1, shot.getHeight() - 1)));
        dialog.dismiss();
        RecorderTestSupport.idle(1000);
        shot = frames.screenshots.get(frames.screenshots.size() - 1).bitmap;
        // After dismissal, the later screenshot no longer shows the dialog's green at that point.
        assertNotEquals(Color.GREEN, shot.getPixel(top.left + 1, top.top + 1));
    }

    @Test
    public void screenMasksCoverTheTopWindow() {
        Rect mask = new Rect(0, 0, 40, 30);
        // The provider returns one 40 by 30 rect at the origin.
        WireframeManager.screenMaskProvider = () -> Collections.singletonList(mask);
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        shown();
        WireframeWindow window = (WireframeWindow) last().windows.get(0);
        // The mask comes out as the last view of the top window, with exactly the provider's
        // bounds and a masked drawable item.
        WireframeView masked = (WireframeView) window.views.get(window.views.size() - 1);
        assertEquals(mask, masked.bounds);
        assertTrue(((DrawableItem) masked.items.get(0)).masked);
    }

    @Test
    public void preDrawIsThrottledAndTheFrameLoopRetriesTheQueue() {
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        View root = shown().get().getWindow().getDecorView();
        // The recorder keeps its pre-draw listener as a tag on the root under
        // sl_tag_pre_draw_listener.
        ViewPreDrawListener listener = (ViewPreDrawListener) root.getTag(R.id.sl_tag_pre_draw_listener);
        // Setting the last frame time to now makes the next pre-draw too soon to record, so the
        // root is queued in pendingViews instead.
        WireframeManager.state.lastFrameTime = SystemClock.elapsedRealtime();
        int published = frames.wireframes.size();
        listener.onPreDraw();
        assertTrue(WireframeManager.state.pendingViews.contains(root));
        // idle(100) runs 6 steps, or 102 ms, and nothing is published yet. idle(600) adds 36
        // steps, or 612 ms, by which time the frame loop has taken the root off the queue and
        // published one wireframe.
        RecorderTestSupport.idle(100);
        assertEquals(published, frames.wireframes.size());
        RecorderTestSupport.idle(600);
        assertFalse(WireframeManager.state.pendingViews.contains(root));
        assertEquals(published + 1, frames.wireframes.size());
        // Without a masker, onPreDraw does not queue the root.
        WireframeManager.state.masker = null;
        listener.onPreDraw();
        assertFalse(WireframeManager.state.pendingViews.contains(root));
    }

    @Test
    public void pausedRootsRecordNothingAndDetachedRootsAreForgotten() {
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        ActivityController<ScreenActivity> controller = shown();
        View root = controller.get().getWindow().getDecorView();
        controller.pause();
        // Pausing the activity puts its root among the hidden views, and invalidating it
        // afterwards publishes nothing.
        assertTrue(WireframeManager.state.hiddenViews.contains(root));
        int published = frames.wireframes.size();
        root.invalidate();
        RecorderTestSupport.idle(1000);
        assertEquals(published, frames.wireframes.size());
        controller.stop().destroy();
        RecorderTestSupport.idle(1000);
        // Once the activity is destroyed and frames have run, the recorder holds no entry for its
        // root.
        assertFalse(WireframeManager.wireframeRecorder.entries.containsKey(root));
    }

    @Test
    public void composeElementsAndEmbeddedViewsAreRecorded() {
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        // A plain Activity hosts a hand-built Compose tree. Card carries an overscroll effect and
        // a draw modifier with id card, and its child inner has one with a null id and the flag
        // true. Embedded has one with id text, plus a FrameLayout holding a TextView as its
        // interop view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView compose = new ComposeView(activity);
        LayoutNode card = new LayoutNode();
        LayoutNode inner = new LayoutNode();
        LayoutNode embedded = new LayoutNode();
        AndroidEdgeEffectOverscrollEffect overscroll = new AndroidEdgeEffectOverscrollEffect(activity);
        card.modifiers.add(new OverscrollModifierElement(overscroll));
        card.modifiers.add(new SessionReplayDrawModifier("card", false));
        inner.modifiers.add(new SessionReplayDrawModifier(null, true));
        embedded.modifiers.add(new SessionReplayDrawModifier("text", false));
        embedded.interopViewFactoryHolder = new FrameLayout(activity);
        TextView text = new TextView(activity);
        embedded.interopViewFactoryHolder.addView(text);
        // The holder is added to the ComposeView so the TextView is attached and laid out like any
        // other child.
        compose.addView(embedded.interopViewFactoryHolder);
        card.children.add(inner);
        compose.root.children.add(card);
        compose.root.children.add(embedded);
        activity.setContentView(compose);
        RecorderTestSupport.idle(1000);
        // The ComposeView is found by the id that ViewHandler.viewId gives it.
        WireframeView host = byId(((WireframeWindow) last().windows.get(0)).views, ViewHandler.viewId(compose));
        // The two root layout nodes become the host's two children, in the order they were added.
        assertEquals(2, host.children.size());
        WireframeView element = (WireframeView) host.children.get(0);
        assertEquals("card", element.id);
        assertEquals("JetpackComposeElement", element.type);
        // The second constructor argument sets isSensitive: false for card and true for inner.
        assertFalse(element.isSensitive);
        WireframeView nested = (WireframeView) element.children.get(0);
        // A null id is recorded as _null.
        assertEquals("_null", nested.id);
        assertTrue(nested.isSensitive);
        WireframeView embeddedView = (WireframeView) host.children.get(1);
        // The embedded element is recorded as its TextView, with the TextView's own screen bounds.
        assertEquals("TextView", embeddedView.typeName);
        assertEquals(onScreen(text), embeddedView.bounds);
        // Recording replaced the overscroll effect's left edge effect with a WrappedEdgeEffect.
        assertTrue(overscroll.leftEffect instanceof WrappedEdgeEffect);
    }
}
