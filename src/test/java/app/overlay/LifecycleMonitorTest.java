/*
 * Drives LifecycleMonitor through Robolectric activities and through fragment lifecycle callbacks,
 * recording each listener call in heard. The monitor is taken from WireframeManager.state after
 * RecorderTestSupport.start. Its listener is replaced so the tests observe only boundary events:
 * first created and started, last stopped and destroyed, visible and hidden.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wireframe.RecorderTestSupport;
import wireframe.WireframeManager;

@RunWith(RobolectricTestRunner.class)
public class LifecycleMonitorTest {
    private final List<String> heard = new ArrayList<>();

    private LifecycleMonitor startMonitor() {
        RecorderTestSupport.start();
        // The monitor comes from shared wireframe state, so RecorderTestSupport.start has to run
        // before this read.
        LifecycleMonitor monitor = WireframeManager.state.frameScheduler;
        monitor.listener = new ModifierLookup() {
            public void onFirstCreated() { heard.add("firstCreated"); }
            public void onLastDestroyed() { heard.add("lastDestroyed"); }
            public void onFirstStarted() { heard.add("firstStarted"); }
            public void onLastStopped() { heard.add("lastStopped"); }
            public void onVisible() { heard.add("visible"); }
            public void onHidden() { heard.add("hidden"); }
        };
        return monitor;
    }

    @Test
    public void firstAndLastActivityBoundariesAreHeardOnce() {
        startMonitor();
        ActivityController<FragmentActivity> a = Robolectric.buildActivity(FragmentActivity.class).setup();
        ActivityController<FragmentActivity> b = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Two activities are set up, but only the first creation and the first start are reported.
        assertEquals(List.of("firstCreated", "firstStarted"), heard);
        a.pause().stop().destroy();
        // Tearing down one of two activities reports nothing while the other is still alive.
        assertEquals(2, heard.size());
        b.pause().stop().destroy();
        assertEquals(List.of("firstCreated", "firstStarted", "lastStopped", "lastDestroyed"), heard);
    }

    @Test
    public void fragmentsTurnVisibleAndHidden() {
        startMonitor();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The test takes the first registered fragment callbacks as the monitor's and calls them
        // directly instead of moving real fragments through their lifecycle.
        FragmentManager.FragmentLifecycleCallbacks callbacks = fm.lifecycleCallbacks.get(0);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        // Drops the activity events heard during setup so that only fragment events are compared.
        heard.clear();
        callbacks.onFragmentResumed(fm, first);
        callbacks.onFragmentStarted(fm, second);
        callbacks.onFragmentStopped(fm, first);
        // Resuming the first fragment is heard as visible. Starting the second and stopping the
        // first add nothing.
        assertEquals(List.of("visible"), heard);
        callbacks.onFragmentViewDestroyed(fm, second);
        // Destroying the second fragment's view is heard as hidden.
        assertEquals(List.of("visible", "hidden"), heard);
    }
}
