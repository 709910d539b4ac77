/*
 * Robolectric tests of how Logger routes messages. While a listener is registered, each message
 * goes to it as priority, tag and text rather than to logcat. Messages in a masked category, or
 * below the lowest priority, are dropped before their text supplier runs. Long text sent to logcat
 * is split into pieces. The heard list records what arrived and the built counter records how many
 * suppliers were evaluated.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerFilterTest {
    private final List<String> heard = new ArrayList<>();
    private final LogListener listener = (priority, tag, message) -> heard.add(priority + " " + tag + " " + message);
    private int built;

    @After
    public void clear() {
        // Logger.listeners is static, so without clearing it a listener registered by one test
        // would keep receiving the next test's messages.
        Logger.listeners.clear();
    }

    private String text(String s) {
        // Counting here lets a test prove that a dropped message never evaluated its supplier.
        built++;
        return s;
    }

    @Test
    public void liveListenerGetsTextPriorityAndTagInsteadOfLogcat() {
        // The listener field keeps the lambda strongly reachable for the whole test, so the weak
        // reference cannot be cleared before the messages arrive.
        Logger.listeners.add(new WeakReference(listener));
        Logger.logWarning(8L, "Cache", () -> text("disk full"));
        Logger.logDebugAlways(8L, "Cache", () -> "a");
        Logger.logVerboseAlways(8L, "Cache", () -> "b");
        // 5, 3 and 2 are the Android Log priorities WARN, DEBUG and VERBOSE.
        assertEquals(List.of("5 Cache disk full", "3 Cache a", "2 Cache b"), heard);
        assertTrue(ShadowLog.getLogsForTag("SR_Cache").isEmpty());
    }

    @Test
    public void lowPriorityOrDisabledCategoryIsDroppedUnbuilt() {
        Logger.listeners.add(new WeakReference(listener));
        Logger.logDebug(64L, "Cache", () -> text("masked"));
        // A mask that includes the disabled bit 64 is dropped even though bit 1 is also set.
        Logger.logDebug(1L | 64L, "Cache", () -> text("partly masked"));
        // Priority 1 is below VERBOSE (2), so this message is dropped by priority alone.
        Logger.logInternal(1L, false, 1, "Cache", () -> text("too low"), null);
        Logger.logVerbose("Cache", () -> text("verbose passes"));
        assertEquals(List.of("2 Cache verbose passes"), heard);
        // Only the verbose message's supplier ran; the three dropped ones were never built.
        assertEquals(1, built);
    }

    @Test
    public void longTextGoesToLogcatInPiecesSplitAtLineBreaks() {
        // 4500 characters are more than one logcat piece holds, so this line arrives as pieces of
        // 4000 and 500, and the text after the newline arrives as a piece of its own.
        String first = "a".repeat(4500);
        String second = "b".repeat(10);
        Logger.logInfo("Big", () -> first + "\n" + second);
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("SR_Big");
        assertEquals(3, items.size());
        assertEquals("a".repeat(4000), items.get(0).msg);
        assertEquals("a".repeat(500), items.get(1).msg);
        assertEquals(second, items.get(2).msg);
        // Type 4 is Log.INFO, the priority that logInfo uses.
        assertEquals(4, items.get(2).type);
    }
}
