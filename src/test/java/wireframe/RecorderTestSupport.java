/*
 * Test helpers shared by the recorder tests. start clears the static state of WireframeManager and
 * its WireframeState, CaptureHelper, WindowManagerMonitor and InteractionListeners, and gives the
 * mappers' static canvases fresh native objects. It then pauses the Robolectric Choreographer at
 * 16 ms frames, starts the recorder on the test application and registers a Frames that collects
 * everything published. Tests then call idle to run frames; ScreenActivity supplies a small
 * vertical screen with a text and a clickable 200 by 100 view.
 */
package wireframe;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.a11y.checks.BitmapBlur;
import app.a11y.checks.DrawableSampler;
import app.a11y.checks.PaintUtils2;
import app.capture.CaptureHelper;
import app.overlay.WindowManagerMonitor;

import interaction.InteractionListeners;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.Wireframe;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import screenshot.Screenshot;
import screenshotstyle.ScreenshotStyle;
import wireframestyle.WireframeStyle;

/** The host app's part, shared by the recorder tests: a screen, the start, a listener. */
public final class RecorderTestSupport {
    /**
     * The class has only static members, so it is never instantiated.
     */
    private RecorderTestSupport() {}

    public static class ScreenActivity extends Activity {
        public TextView text;
        public View button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            text = new TextView(this);
            text.setText("Hello");
            button = new View(this);
            // Setting a click listener makes the view clickable, and the fixed 200 by 100 params
            // give it known bounds.
            button.setOnClickListener(v -> {});
            button.setLayoutParams(new LinearLayout.LayoutParams(200, 100));
            layout.addView(text);
            layout.addView(button);
            setContentView(layout);
        }
    }

    /**
     * Items are appended in arrival order, so the newest one is always the last element of each
     * list.
     */
    public static final class Frames implements WireframeListener {
        public final List<Wireframe> wireframes = new ArrayList<>();
        public final List<Screenshot> screenshots = new ArrayList<>();

        @Override
        public void onNewScreenshot(Screenshot screenshot, ScreenshotStyle screenshotStyle) {
            screenshots.add(screenshot);
        }

        @Override
        public void onNewWireframe(Wireframe wireframe, WireframeStyle style) {
            wireframes.add(wireframe);
        }
    }

    /**
     * The list grows by three canvases each time start runs and is never cleared.
     */
    private static final List<Canvas> KEPT = new ArrayList<>();

    /**
     * The mappers draw on static canvases; Robolectric frees every canvas's native object after
     * each test, so each test gives them a fresh one (kept from collection).
     */
    private static void renewStaticCanvases() {
        try {
            // The native handle field lives on Canvas's superclass, not on Canvas itself, hence
            // getSuperclass().
            Field nativeCanvas = Canvas.class.getSuperclass().getDeclaredField("mNativeCanvasWrapper");
            nativeCanvas.setAccessible(true);
            for (Canvas canvas : new Canvas[]{DrawableSampler.scratchCanvas, BitmapBlur.scratchCanvas, PaintUtils2.placeholderCanvas}) {
                Canvas fresh = new Canvas();
                KEPT.add(fresh);
                // Copies the fresh canvas's native handle into the static canvas, so both Java
                // objects share the one native canvas owned by fresh.
                nativeCanvas.setLong(canvas, nativeCanvas.getLong(fresh));
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Forgets what an earlier test's app left in the recorder's statics, then runs the start. */
    public static Frames start() {
        renewStaticCanvases();
        // Every field is reset before start, since these statics outlive a test within the same
        // run and would otherwise carry over the previous test's app, mode, listeners and queues.
        WireframeManager.application = null;
        WireframeManager.enabled = false;
        WireframeManager.mode = CaptureMode.NONE;
        WireframeManager.screenMaskProvider = null;
        WireframeManager.listeners.clear();
        WireframeManager.wireframeRecorder.entries.clear();
        WireframeManager.frameBuffer.frames.clear();
        WireframeState state = WireframeManager.state;
        state.pendingViews.clear();
        state.hiddenViews.clear();
        state.needsUpdate = false;
        state.lastFrameTime = 0;
        state.frameScheduler.createdCount = 0;
        state.frameScheduler.startedCount = 0;
        CaptureHelper.sessionOpen = false;
        CaptureHelper.recorded.clear();
        WindowManagerMonitor.listeners.clear();
        WindowManagerMonitor.observedViews = null;
        InteractionListeners.listeners.clear();
        // The recorder's frame callback reposts itself, so frames must wait for the clock.
        ShadowChoreographer.setPaused(true);
        // With 16 ms frames, each 17 ms step of idle covers at least one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        WireframeManager.start(RuntimeEnvironment.getApplication());
        Frames frames = new Frames();
        // The listener list was cleared above and this Frames is added after start, so it is the
        // only listener and sees only what this test's recorder publishes.
        WireframeManager.listeners.add(frames);
        return frames;
    }

    /**
     * Runs frames for millis. A paused Choreographer drops the vsync that a callback asks for while
     * its own frame runs, so each step asks for the next frame from outside one.
     */
    public static void idle(long millis) {
        // idle runs in 17 ms steps: idle(1000) takes 59 steps, with t going 0, 17, ..., 986, so
        // slightly over 1000 ms pass.
        for (long t = 0; t < millis; t += 17) {
            // The empty callback does nothing itself; posting it asks for a vsync, so the idle
            // step has a frame to run.
            Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {});
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }
}
