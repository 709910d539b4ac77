package wireframe;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import buffer.FrameBuffer;

import app.capture.CaptureHelper;

import capturing.ScreenshotRecorder;

import collect.CollectionLookups;
import collect.EmptyItems;

import common.CommonUtils;

import helpers.CollectionUtils;

import app.a11y.checks.ViewBoundsCache;

import model.DrawableItem;
import model.Wireframe;
import model.WireframeWindow;

import screenshot.Screenshot;

import screenshotstyle.ScreenshotStyle;

import shared.SharedSource;

import activity.tracking.LifecycleDispatcher;
import activity.tracking.RootViewAttachListener;

import app.overlay.ColorGrid;
import app.overlay.LifecycleMonitor;
import app.overlay.ObservedList;
import app.overlay.SyncedIterator;
import app.overlay.WindowManagerMonitor;

import wireframestyle.WireframeStyle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Global capture state shared by every screen. All fields are static and initialised once, and
 * setMode is the single place that changes the capture mode.
 */
public abstract class WireframeManager {
    public static Application application;
    public static boolean enabled;
    public static ScreenMaskProvider screenMaskProvider;
    public static final ViewBoundsCache wireframeRecorder;
    public static final ScreenshotRecorder screenshotRecorder;
    public static final WireframeState state;
    public static final FrameBuffer frameBuffer;
    public static final HashSet listeners;
    public static CaptureMode mode;
    public static final CaptureHelper renderer;

    static {
        // Both recorders are built on this one SharedSource instance.
        SharedSource source = new SharedSource(8);
        wireframeRecorder = new ViewBoundsCache(source);
        screenshotRecorder = new ScreenshotRecorder(source);
        state = new WireframeState();
        frameBuffer = new FrameBuffer(7);
        listeners = new HashSet<>();
        mode = CaptureMode.NONE;
        renderer = new CaptureHelper(11);
    }

    /**
     * Repeating the current mode does nothing only after the first call. enabled starts false, so
     * the first call always runs in full, even for NONE.
     */
    public static void setMode(CaptureMode value) {
        CommonUtils.requireNotNull(value, "value");
        if (value == mode && enabled) {
            return;
        }
        enabled = true;
        mode = value;
        // Bounds of the last recorded wireframe, or the whole display when there is none.
        Wireframe lastWireframe = (Wireframe) CollectionLookups.elementOrNull(frameBuffer.frames);
        Rect rect;
        if (lastWireframe != null) {
            // The union starts from an empty Rect. Windows (0,0,100,200) and (50,100,300,400) give
            // (0,0,300,400), and a wireframe with no windows stays empty instead of falling back
            // to the display.
            rect = new Rect();
            List items = lastWireframe.windows;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                rect.union(((WireframeWindow) items.get(i)).bounds);
            }
        } else {
            // System resources give the default display size without needing an activity.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        // The blank wireframe and the blank screenshot share this timestamp so they line up.
        long currentTimeMillis = System.currentTimeMillis();
        if (value == CaptureMode.NONE) {
            // Drop recorded state and publish a blank frame in place of the screen.
            WireframeManager.state.active = false;
            ViewBoundsCache boundsCache = WireframeManager.wireframeRecorder;
            boundsCache.dirty = true;
            boundsCache.entries.clear();
            screenshotRecorder.reset();
            long timestamp;
            Wireframe wireframe = new Wireframe(CollectionUtils.listOfOne(new WireframeWindow("", timestamp = currentTimeMillis, rect, 0, 1,
                    CollectionUtils.listOfOne(new WireframeView("", rect,
                    CollectionUtils.listOfOne(new DrawableItem(DrawableItem.KIND_RECT, new ColorGrid(-8616297), 0, rect, null, null, true)), null, "")))));
            WireframeStyle style = new WireframeStyle(0.0F, 1, 0.0F, 1, 0.0F, 0, 0.0F, 0, 0);
            int screenshotFormat = Screenshot.format;
            Screenshot screenshot = CommonUtils.createScreenshot(rect, timestamp);
            ScreenshotStyle screenshotStyle = new ScreenshotStyle(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F);
            // Frames enter the buffer before listeners are told, so a listener reading frameBuffer
            // already finds them.
            frameBuffer.addWireframe(wireframe, false);
            frameBuffer.addScreenshot(screenshot);
            // A listener that adds or removes listeners during this loop makes the HashSet
            // iterator throw ConcurrentModificationException.
            for (WireframeListener listener : (HashSet<WireframeListener>) listeners) {
                listener.onNewWireframe(wireframe, style);
                listener.onNewScreenshot(screenshot, screenshotStyle);
            }
        } else {
            // WIREFRAME replaces screenshots with a blank one. WIREFRAME_SCREENSHOT skips this and
            // leaves screenshotRecorder as it was.
            if (value == CaptureMode.WIREFRAME) {
                screenshotRecorder.reset();
                int screenshotFormat = Screenshot.format;
                Screenshot screenshot = CommonUtils.createScreenshot(rect, currentTimeMillis);
                ScreenshotStyle screenshotStyle = new ScreenshotStyle(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F);
                frameBuffer.addScreenshot(screenshot);
                for (WireframeListener listener : (HashSet<WireframeListener>) listeners) {
                    listener.onNewScreenshot(screenshot, screenshotStyle);
                }
            }
            WireframeState state = WireframeManager.state;
            HashSet pendingViews = state.pendingViews;
            // Pending views are cleared in every mode except NONE, even when no masker is set and
            // nothing gets re-recorded.
            pendingViews.clear();
            if (state.masker != null) {
                CaptureHelper.prepareSession();
                ObservedList observed = WindowManagerMonitor.observedViews;
                List views;
                // Copies the observed views, dropping null entries. With nothing observed, an
                // empty list is used.
                if (observed != null) {
                    ArrayList viewList = new ArrayList<>();
                    views = viewList;
                    SyncedIterator iterator = new SyncedIterator(observed);
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item != null) {
                            viewList.add(item);
                        }
                    }
                } else {
                    views = EmptyItems.instance;
                }
                // Views that could not be recorded now are retried on a later frame.
                for (View view : (List<View>) views) {
                    if (!CaptureHelper.recordView(view)) {
                        pendingViews.add(view);
                    }
                }
                // Runs once after every view has been tried, including those moved to
                // pendingViews.
                CaptureHelper.processWireframes();
            }
        }
    }

    /**
     * Sets the recorder going for the app; the first call counts, on the main thread. Activity and
     * fragment lifecycles are tracked, the window manager's root views are observed, each root
     * view records itself on its pre-draw passes, and the frame loop runs. What is recorded is
     * chosen with setMode.
     */
    public static void start(Application app) {
        CommonUtils.requireNotNull(app, "app");
        if (application != null) {
            return;
        }
        application = app;
        WireframeState state = WireframeManager.state;
        state.masker = renderer;
        LifecycleMonitor monitor = state.frameScheduler;
        monitor.application = app;
        app.registerActivityLifecycleCallbacks(monitor.lifecycleCallbacks);
        app.registerComponentCallbacks(monitor.configCallbacks);
        app.registerActivityLifecycleCallbacks(state.activityTracker);
        app.registerActivityLifecycleCallbacks(new LifecycleDispatcher(0));
        app.registerActivityLifecycleCallbacks(new LifecycleDispatcher(1));
        WindowManagerMonitor.listeners.add(state.attachListener);
        WindowManagerMonitor.listeners.add(new RootViewAttachListener());
        WindowManagerMonitor.start();
        state.drawHooks.startDraw();
    }
}
