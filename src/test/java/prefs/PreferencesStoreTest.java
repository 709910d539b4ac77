/*
 * Tests PreferencesStore, which reads a JSON file into its values map on load and releases its
 * load signal whatever the outcome. The outcome is either parsed values, a malformed file that
 * empties the map and logs a warning under SR_Preferences, or a missing file that leaves the map
 * as it was.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {
    /**
     * Writes the JSON as UTF-8 into a new temporary file, so each test loads its own content.
     */
    private PreferencesStore storeWith(String json) throws Exception {
        File file = File.createTempFile("prefs", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return new PreferencesStore(file);
    }

    @Test
    public void loadFillsValuesFromTheJsonFile() throws Exception {
        PreferencesStore store = storeWith("{\"volume\":3,\"name\":\"x\",\"none\":null}");
        store.load();
        assertEquals(3, store.getValues().get("volume"));
        assertEquals("x", store.getValues().get("name"));
        // A JSON null keeps its key in the map rather than being dropped.
        assertTrue(store.getValues().containsKey("none"));
        // await(0) returns true without waiting, so the signal was already released when load
        // returned.
        assertTrue(store.getLoadSignal().await(0));
    }

    @Test
    public void malformedJsonResetsTheStoreAndWarns() throws Exception {
        PreferencesStore store = storeWith("{\"volume\":");
        // A value put in before load is gone afterwards, so a failed parse clears the map instead
        // of keeping earlier entries.
        store.getValues().put("old", 1);
        store.load();
        assertEquals(Map.of(), store.getValues());
        assertTrue(store.getLoadSignal().await(0));
        List<ShadowLog.LogItem> warnings = ShadowLog.getLogsForTag("SR_Preferences");
        ShadowLog.LogItem last = warnings.get(warnings.size() - 1);
        // Type 5 is android.util.Log.WARN.
        assertEquals(5, last.type);
        assertTrue(last.msg.startsWith("deserializeAndFillMap(): Failed to deserialize a String due to "));
    }

    @Test
    public void missingFileLeavesValuesAndReleasesTheSignal() {
        PreferencesStore store = new PreferencesStore(new File("/no/such/prefs.json"));
        store.load();
        assertTrue(store.getValues().isEmpty());
        assertTrue(store.getLoadSignal().await(0));
    }
}
