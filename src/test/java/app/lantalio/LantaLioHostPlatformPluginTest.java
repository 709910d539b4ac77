/*
 * Checks the platform plugin role of LantaLioHost, built on an f_2 around a Robolectric activity,
 * by reading what each call leaves on the window's decor view: system UI visibility flags, the
 * last haptic feedback constant and clipboard text. setUp creates a fresh activity for every test,
 * so state never carries from one test to the next.
 */
package app.lantalio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import channel.SystemUiOverlay;
import io.flutter.plugin.platform.f_2;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LantaLioHostPlatformPluginTest {
    Activity activity;
    View decor;
    LantaLioHost host;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        decor = activity.getWindow().getDecorView();
        host = new LantaLioHost(new f_2(activity), 1);
    }

    /**
     * Applies the overlay list and returns the flags the decor view ends up with, so each
     * assertion sees the effect of that one call alone.
     */
    private int flagsFor(SystemUiOverlay... overlays) {
        host.setSystemUiFlags(new ArrayList<>(Arrays.asList(overlays)));
        return decor.getSystemUiVisibility();
    }

    @Test
    public void overlaysClearTheirFlags() {
        assertEquals(5894, flagsFor());
        assertEquals(1794, flagsFor(SystemUiOverlay.TOP_OVERLAYS));
        assertEquals(1284, flagsFor(SystemUiOverlay.BOTTOM_OVERLAYS));
        assertEquals(1280, flagsFor(SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS));
    }

    @Test
    public void systemUiModes() {
        int[] expected = {1798, 3846, 5894, 1792};
        // Modes 1 to 4 each give their own flag set; mode 5 is out of that range and ends with the
        // same flags as mode 4.
        for (int mode = 1; mode <= 4; mode++) {
            host.setSystemUiMode(mode);
            assertEquals(expected[mode - 1], decor.getSystemUiVisibility());
        }
        host.setSystemUiMode(5);
        assertEquals(1792, decor.getSystemUiVisibility());
    }

    @Test
    public void hapticTypesMapToFeedbackConstants() {
        int[] expected = {0, 1, 3, 6, 4};
        for (int type = 1; type <= 5; type++) {
            host.performHaptic(type);
            assertEquals(expected[type - 1], shadowOf(decor).lastHapticFeedbackPerformed());
        }
        // Type 0 has no mapping, and the call fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> host.performHaptic(0));
    }

    @Test
    public void clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        // Only format 1 returns text: format 0 gives null before anything is copied, and format 2
        // gives null even with text on the clipboard.
        assertNull(host.getClipboardData(0));
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "copied"));
        assertEquals("copied", host.getClipboardData(1).toString());
        assertNull(host.getClipboardData(2));
    }
}
