/*
 * Robolectric tests of interaction tracking. setUp starts the recorder support and registers a
 * listener that records each callback as a string in heard and keeps the last touch target. The
 * first test drives a real activity through a tap, a press, a key event, then pause, stop and
 * destroy. It checks the wrapped window callback, the reported targets, and that the activity is
 * its own callback again at the end. The second test checks that InterceptingFrameLayout
 * dispatches through whatever callback it holds.
 */
package activity.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.aiy.laced.R;

import interaction.InteractionListener;
import interaction.InteractionListeners;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import wireframe.RecorderTestSupport;
import wireframe.RecorderTestSupport.ScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class InteractionTrackingTest {
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();
    private View touchTarget;

    @Before
    public void setUp() {
        RecorderTestSupport.start();
        InteractionListeners.listeners.add(new InteractionListener() {
            @Override
            public void onActivityPaused(Activity activity) {
                heard.add("paused");
            }

            @Override
            public void onViewAttached(View root) {
                heard.add("attached");
            }

            @Override
            public void onViewDetached(View root) {
                heard.add("detached");
            }

            @Override
            public void onKeyEvent(View root, KeyEvent event) {
                heard.add("key " + event.getKeyCode());
            }

            @Override
            public void onTouchEvent(View root, View target, MotionEvent event) {
                heard.add("touch " + event.getActionMasked());
                touchTarget = target;
            }
        });
    }

    /**
     * Builds an event at the view's centre in window coordinates, with equal down and event times.
     * For example, a 100 by 40 view at (20, 60) gives (70, 80).
     */
    private static MotionEvent touch(int action, View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, xy[0] + view.getWidth() / 2f, xy[1] + view.getHeight() / 2f, 0);
    }

    @Test
    public void rootWindowsReportTouchKeyAndLifecycleEvents() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        RecorderTestSupport.idle(100);
        ScreenActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        Window.Callback callback = activity.getWindow().getCallback();
        // Once the activity is set up, its window callback has been replaced by the tracking
        // wrapper.
        assertTrue(callback instanceof WindowCallbackWrapper);
        assertEquals(ActivityState.RESUMED, activity.findViewById(android.R.id.content)
                .getTag(R.id.sl_tag_window_callback_expected_activity));
        // Counting, rather than checking contains, proves the attach was reported only once.
        assertEquals(1, heard.stream().filter("attached"::equals).count());

        // Each event of a tap reports the view that takes it; an unhandled press reports null.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Each event goes through the decor view, so the window callback sees it just as the
            // window would.
            root.dispatchTouchEvent(touch(action, activity.button));
            assertSame(activity.button, touchTarget);
        }
        // touchTarget is overwritten by this event, so the null that follows comes from this press
        // and not an earlier one.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, activity.text));
        assertNull(touchTarget);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertTrue(heard.contains("key " + KeyEvent.KEYCODE_A));

        controller.pause();
        assertTrue(heard.contains("paused"));
        controller.stop().destroy();
        RecorderTestSupport.idle(100);
        assertTrue(heard.contains("detached"));
        // After destroy, the wrapper is gone and the activity is its own window callback again.
        assertSame(activity, activity.getWindow().getCallback());
    }

    @Test
    public void interceptingLayoutDispatchesThroughItsCallback() {
        // A bare layout outside any window, sized 100 by 100, with a clickable child that fills
        // it.
        InterceptingFrameLayout layout = new InterceptingFrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(layout.getContext());
        child.setClickable(true);
        layout.addView(child, 100, 100);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Measure and layout give the child real bounds, so touch() places the event at its
        // centre.
        layout.layout(0, 0, 100, 100);
        // The default callback hands the event to FrameLayout's own dispatch.
        assertTrue(layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, child)));
        // Wrapping the existing callback keeps the layout's dispatch working while also reporting
        // to listeners.
        layout.callback = new WindowCallbackWrapper(layout, layout.callback);
        assertTrue(layout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, child)));
        // The DOWN was sent before wrapping, so the wrapper first sees this gesture at MOVE and
        // must still report the child.
        assertSame(child, touchTarget);
    }
}
