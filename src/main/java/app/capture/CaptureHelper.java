package app.capture;

import android.graphics.Rect;
import android.view.Display;
import android.view.View;

import app.a11y.checks.ViewBoundsCache;
import app.overlay.ColorGrid;
import app.overlay.CountingBarrier;
import app.overlay.ObservedList;
import app.overlay.WindowManagerMonitor;

import buffer.FrameBuffer;

import capturing.ScreenshotRecorder;

import helpers.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import model.DrawableItem;
import model.Wireframe;
import model.WireframeWindow;

import platform.bridge.PlatformBridge;

import screenshot.Screenshot;

import screenshotstyle.ScreenshotStyle;

import wireframe.CaptureMode;
import wireframe.ScreenMaskProvider;
import wireframe.WireframeListener;
import wireframe.WireframeManager;
import wireframe.WireframeNode;
import wireframe.WireframeState;
import wireframe.WireframeView;

import wireframestyle.WireframeStyle;

/**
 * Records root views into wireframes, on the main thread. prepareSession opens a batch; recordView
 * describes one root view through the view mappers of WireframeManager.wireframeRecorder (a
 * ViewTargeter) and keeps the result there; processWireframes closes the batch: it builds the Wireframe
 * of every recorded root still on screen, adds the app's screen masks, and hands it to FrameBuffer
 * and every WireframeListener, with a screenshot of those windows, masked areas painted over, in
 * WIREFRAME_SCREENSHOT. A root whose node still waits for a web page's answer is described again
 * from that node once the page has answered (pageAnswered), in the batch then open. The batch state is
 * static; an instance in WireframeState.masker is what lets the recorder call these.
 */
public final class CaptureHelper {
    /** The grey of masked areas, the one of the blank NONE frame. */
    public static final int MASK_COLOR = -8616297;

    /** Root views recorded since prepareSession. */
    public static final ArrayList recorded = new ArrayList();
    public static boolean sessionOpen;
    public static long sessionTime;
    /** Recorded roots whose node waits for a web page's masked rects, with that node. */
    private static final WeakHashMap waiting = new WeakHashMap();

    public final int kind;

    public CaptureHelper(int kind) {
        this.kind = kind;
    }

    /**
     * True in capture mode NONE, whose blank frame stands in for the screen: then the recorder's
     * pre-draw and frame passes record nothing.
     */
    public static boolean allItemsDisabled() {
        return WireframeManager.mode == CaptureMode.NONE;
    }

    /** Opens a batch, unless one is open. Its wireframe carries this time. */
    public static void prepareSession() {
        if (!sessionOpen) {
            sessionOpen = true;
            sessionTime = System.currentTimeMillis();
            recorded.clear();
        }
    }

    /**
     * Describes the root view into the current batch. False when it cannot be recorded now (not
     * attached or not laid out yet), so that the caller retries it later.
     */
    public static boolean recordView(View view) {
        if (!view.isAttachedToWindow() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        WireframeNode node = WireframeManager.wireframeRecorder.snapshot(view);
        if (node == null) {
            return false;
        }
        WireframeManager.wireframeRecorder.entries.put(view, toWireframeView(node));
        if (isWaiting(node)) {
            waiting.put(view, node);
        } else {
            waiting.remove(view);
        }
        if (!recorded.contains(view)) {
            recorded.add(view);
        }
        return true;
    }

    /**
     * Closes the batch and publishes its wireframe, when a root was recorded in it or the recorded
     * roots changed (wireframeRecorder.dirty).
     */
    public static void processWireframes() {
        ViewBoundsCache cache = WireframeManager.wireframeRecorder;
        // Roots whose web pages have answered are described again, now with the pages' masks.
        for (Iterator iterator = waiting.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            WireframeNode node = (WireframeNode) entry.getValue();
            boolean onScreen = cache.entries.containsKey(entry.getKey());
            if (onScreen && isWaiting(node)) {
                continue;
            }
            if (onScreen) {
                cache.entries.put((View) entry.getKey(), toWireframeView(node));
                cache.dirty = true;
            }
            iterator.remove();
        }
        boolean changed = !recorded.isEmpty() || cache.dirty;
        sessionOpen = false;
        recorded.clear();
        if (!changed || WireframeManager.mode == CaptureMode.NONE) {
            return;
        }
        cache.dirty = false;
        // Windows bottom first, in the window manager's order.
        ObservedList observed = WindowManagerMonitor.observedViews;
        List roots = observed != null ? new ArrayList(observed.delegate) : new ArrayList(cache.entries.keySet());
        ArrayList windows = new ArrayList();
        Rect area = new Rect();
        for (Object item : roots) {
            View root = (View) item;
            WireframeView view = (WireframeView) cache.entries.get(root);
            if (view == null || WireframeManager.state.hiddenViews.contains(root)) {
                continue;
            }
            Display display = root.getDisplay();
            ArrayList views = new ArrayList();
            views.add(view);
            windows.add(new WireframeWindow(WireframeManager.screenshotRecorder.source.idOf(root), sessionTime,
                    new Rect(view.bounds), display == null ? 0 : display.getRotation(), 1, views));
            area.union(view.bounds);
            if (WireframeManager.mode == CaptureMode.WIREFRAME_SCREENSHOT) {
                ArrayList hidden = new ArrayList();
                addMaskedAreas(view, hidden);
                WireframeManager.screenshotRecorder.enqueue(root, new Rect(view.bounds), hidden);
            }
        }
        if (windows.isEmpty()) {
            return;
        }
        // The app's masks cover the top window.
        ScreenMaskProvider provider = WireframeManager.screenMaskProvider;
        List masks = provider == null ? null : provider.onScreenMasksRequested();
        if (masks != null) {
            List top = ((WireframeWindow) windows.get(windows.size() - 1)).views;
            for (Object mask : masks) {
                Rect rect = new Rect((Rect) mask);
                top.add(new WireframeView("", rect, CollectionUtils.listOfOne(new DrawableItem(DrawableItem.KIND_RECT,
                        new ColorGrid(MASK_COLOR), 0, rect, null, null, true)), null, "ScreenMask"));
            }
        }
        Wireframe wireframe = new Wireframe(windows);
        WireframeStyle style = new WireframeStyle(0.0F, 1, 0.0F, 1, 0.0F, MASK_COLOR, 0.0F, 0, 0);
        FrameBuffer frameBuffer = WireframeManager.frameBuffer;
        frameBuffer.addWireframe(wireframe, false);
        ArrayList listeners = new ArrayList(WireframeManager.listeners);
        for (Object listener : listeners) {
            ((WireframeListener) listener).onNewWireframe(wireframe, style);
        }
        if (WireframeManager.mode == CaptureMode.WIREFRAME_SCREENSHOT) {
            ScreenshotRecorder recorder = WireframeManager.screenshotRecorder;
            Screenshot screenshot = recorder.capture(area, sessionTime, masks, MASK_COLOR);
            if (screenshot != null) {
                ScreenshotStyle screenshotStyle = new ScreenshotStyle(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, MASK_COLOR, 80, 1.0F);
                frameBuffer.addScreenshot(screenshot);
                for (Object listener : listeners) {
                    ((WireframeListener) listener).onNewScreenshot(screenshot, screenshotStyle);
                }
            }
        }
    }

    /** A web page recorded in waiting has answered: the next frame publishes its masks. */
    public static void pageAnswered() {
        if (waiting.isEmpty()) {
            return;
        }
        WireframeState state = WireframeManager.state;
        if (!state.needsUpdate) {
            prepareSession();
            state.needsUpdate = true;
        }
    }

    /** Whether a part of the node or of its children (a web page's rects) is still being filled in. */
    private static boolean isWaiting(WireframeNode node) {
        if (node.lock instanceof PlatformBridge && ((CountingBarrier) ((PlatformBridge) node.lock).target).count > 0) {
            return true;
        }
        if (node.children != null) {
            for (Object child : node.children) {
                if (child instanceof WireframeNode && isWaiting((WireframeNode) child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Adds the areas that the view masks: its bounds when it is sensitive, else its masked items and children's. */
    private static void addMaskedAreas(WireframeView view, List out) {
        if (view.isSensitive) {
            out.add(new Rect(view.bounds));
            return;
        }
        if (view.items != null) {
            for (Object item : view.items) {
                if (item instanceof DrawableItem && ((DrawableItem) item).masked) {
                    out.add(new Rect(((DrawableItem) item).bounds));
                }
            }
        }
        if (view.children != null) {
            for (Object child : view.children) {
                addMaskedAreas((WireframeView) child, out);
            }
        }
    }

    /** The mapper's node as a WireframeView; items drawn over the children follow the others. */
    public static WireframeView toWireframeView(WireframeNode node) {
        ArrayList items = new ArrayList();
        if (node.items != null) {
            items.addAll(node.items);
        }
        if (node.itemsOver != null) {
            items.addAll(node.itemsOver);
        }
        ArrayList children = null;
        if (node.children != null) {
            children = new ArrayList();
            for (Object child : node.children) {
                if (child instanceof WireframeNode) {
                    children.add(toWireframeView((WireframeNode) child));
                }
            }
        }
        return new WireframeView(node.id, node.name, node.rect, node.typeName, node.selfDrawn, node.alpha,
                node.isSensitive, items, children);
    }
}
