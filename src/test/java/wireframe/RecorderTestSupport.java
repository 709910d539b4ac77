package wireframe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.capture.CaptureHelper;
import app.overlay.WindowManagerMonitor;

import interaction.InteractionListeners;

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
    private RecorderTestSupport() {}

    public static class ScreenActivity extends Activity {
        public TextView text;
        public Button button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            text = new TextView(this);
            text.setText("Hello");
            button = new Button(this);
            button.setText("Press");
            button.setOnClickListener(v -> {});
            layout.addView(text);
            layout.addView(button);
            setContentView(layout);
        }
    }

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

    /** Forgets what an earlier test's app left in the recorder's statics, then runs the start. */
    public static Frames start() {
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
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        WireframeManager.start(RuntimeEnvironment.getApplication());
        Frames frames = new Frames();
        WireframeManager.listeners.add(frames);
        return frames;
    }

    public static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
