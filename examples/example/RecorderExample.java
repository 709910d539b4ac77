/*
 * Runs a Robolectric test that starts the wireframe recorder, shows a small activity and prints
 * what the recorder reports. printWireframes makes the Choreographer follow the test clock, then
 * starts WireframeManager, adds a PrintingListener and switches to WIREFRAME mode, all before the
 * activity is built. It then moves the main looper forward one frame at a time and changes the
 * activity's text halfway through. PrintingListener walks each wireframe's windows and view tree
 * recursively, indenting by depth, and counts the wireframes it gets.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.Choreographer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import model.Wireframe;
import model.WireframeWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import screenshot.Screenshot;
import screenshotstyle.ScreenshotStyle;

import wireframe.CaptureMode;
import wireframe.WireframeListener;
import wireframe.WireframeManager;
import wireframe.WireframeView;

import wireframestyle.WireframeStyle;

/**
 * The host app's part: an activity with a few views, the start, WIREFRAME mode, and a listener
 * that prints each wireframe. Run with: mvn -B -o -q test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderExample {

    /** The app's screen. */
    public static class ExampleActivity extends Activity {
        /**
         * Kept as a field so the test can change the text after setup, at frame 30.
         */
        TextView text;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            text = new TextView(this);
            text.setText("Hello, recorder");
            ImageView image = new ImageView(this);
            image.setImageDrawable(new ColorDrawable(Color.RED));
            // A fixed 200 by 100 pixel box gives the image non-empty bounds, since a ColorDrawable
            // has no intrinsic size.
            image.setLayoutParams(new LinearLayout.LayoutParams(200, 100));
            SeekBar seekBar = new SeekBar(this);
            // Progress 40 of the SeekBar's default maximum of 100.
            seekBar.setProgress(40);
            Switch toggle = new Switch(this);
            toggle.setText("Enabled");
            toggle.setChecked(true);
            layout.addView(text);
            layout.addView(image);
            layout.addView(seekBar);
            layout.addView(toggle);
            // A vertical LinearLayout stacks the views in the order they were added: text, image,
            // seek bar, then switch, from top to bottom.
            setContentView(layout);
        }
    }

    /** Prints each wireframe: its windows, their views with type and rect, and their items. */
    static final class PrintingListener implements WireframeListener {
        /**
         * Number of wireframes received so far. It is incremented before printing, so the first
         * wireframe prints as 1.
         */
        int count;

        @Override
        public void onNewWireframe(Wireframe wireframe, WireframeStyle style) {
            System.out.println("Wireframe " + (++count) + ":");
            // Each window prints its id and short bounds, then its view tree indented by four
            // spaces.
            for (Object window : wireframe.windows) {
                WireframeWindow w = (WireframeWindow) window;
                System.out.println("  window " + w.id + " " + w.bounds.toShortString());
                printViews(w.views, "    ");
            }
        }

        @Override
        public void onNewScreenshot(Screenshot screenshot, ScreenshotStyle screenshotStyle) {
            System.out.println("Screenshot " + screenshot);
        }

        /**
         * Each level of children gets two more spaces of indent, and a null list ends the branch.
         * Drawn items print with their toString, one per line under their view.
         */
        private void printViews(List views, String indent) {
            if (views == null) {
                return;
            }
            for (Object item : views) {
                WireframeView view = (WireframeView) item;
                System.out.println(indent + view.typeName + " " + view.bounds.toShortString()
                        + (view.isSensitive ? " sensitive" : ""));
                if (view.items != null) {
                    for (Object drawn : view.items) {
                        System.out.println(indent + "  - " + drawn);
                    }
                }
                printViews(view.children, indent + "  ");
            }
        }
    }

    /**
     * Runs as a JUnit test in Robolectric's Android environment. It prints rather than asserts, so
     * it passes whenever nothing throws.
     */
    @Test
    public void printWireframes() {
        // The recorder's frame loop reposts itself every frame: let frames follow the clock.
        ShadowChoreographer.setPaused(true);
        // With 16 ms frames, each 17 ms step of the loop below runs the one frame that step asked
        // for.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        PrintingListener listener = new PrintingListener();
        WireframeManager.start(RuntimeEnvironment.getApplication());
        WireframeManager.listeners.add(listener);
        WireframeManager.setMode(CaptureMode.WIREFRAME);
        // setup() drives the activity through create, start and resume and makes it visible, so
        // its window and views exist when the loop starts.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Let the views lay out and draw for a second of frames; the recorder records at most twice
        // a second. A paused Choreographer drops the vsync asked for during a frame, so each step
        // asks for the next one.
        for (int frame = 0; frame < 60; frame++) {
            if (frame == 30) {
                // The app changes its text to two lines: the screen is laid out and drawn again,
                // and recorded again.
                activity.text.setText("Hello again,\nrecorder");
            }
            // The callback body is empty; only the posting matters.
            Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {});
            // 60 steps of 17 ms move the clock 1020 ms, and the text change at frame 30 comes
            // after about 510 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
        // The count depends on how many throttled recordings fall inside the 1020 ms run.
        System.out.println(listener.count + " wireframe(s) printed");
    }
}
