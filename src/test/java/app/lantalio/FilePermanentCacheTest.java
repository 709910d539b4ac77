/*
 * Checks that loading a cache entry from a path that is a directory rather than a readable file
 * returns null and logs the IOException text as a warning under the SR_FilePermanentCache tag.
 */
package app.lantalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import storage.FileStorage;

@RunWith(RobolectricTestRunner.class)
public class FilePermanentCacheTest {
    @Test
    public void unreadableEntryIsLoggedAsWarningAndGivesNull() throws Exception {
        File folder = Files.createTempDirectory("cache").toFile();
        assertNull(new LantaLioHost(new FileStorage()).load(folder.getPath()));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("SR_FilePermanentCache").get(0);
        // 5 equals android.util.Log.WARN.
        assertEquals(5, item.type);
        assertTrue(item.msg.startsWith("Failed to read cache file: java.io.IOException"));
    }
}
