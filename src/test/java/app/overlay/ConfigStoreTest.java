/*
 * Exercises ConfigStore's put, remove and JSON export, with a listener that records each callback
 * as text in heard. With tombstones kept, a removed key stays in entries as UnitType.INSTANCE and
 * exports as JSON null. Without them, removal drops the key from the export.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    private final List<String> heard = new ArrayList<>();

    /**
     * The listener casts every put value to StringType, so these tests put only strings or null.
     */
    private ConfigStore store(boolean keepTombstones) {
        ConfigStore store = new ConfigStore(keepTombstones);
        store.listeners.add(new CacheListener() {
            public void onPut(String key, ValueType value) { heard.add("put " + key + "=" + ((StringType) value).value); }
            public void onRemove(String key, ValueType value) { heard.add("remove " + key); }
            public void onClear() { heard.add("clear"); }
        });
        return store;
    }

    @Test
    public void putRemoveAndExportWithTombstones() throws Exception {
        ConfigStore store = store(true);
        store.put("plan", "pro");
        store.put("name", "Ann");
        // Neither this null put nor the later remove of an absent key shows up in heard. Only
        // three events are expected.
        store.put("name", null);
        store.remove("name");
        store.remove("missing");
        assertEquals(List.of("put plan=pro", "put name=Ann", "remove name"), heard);
        // The removed key is kept as a marker object rather than deleted.
        assertSame(UnitType.INSTANCE, store.entries.get("name"));
        JSONObject json = store.toJson();
        assertEquals("pro", json.getString("plan"));
        assertTrue(json.isNull("name"));
        // Two keys are exported: plan with its value and name as a null tombstone.
        assertEquals(2, json.length());
    }

    @Test
    public void withoutTombstonesARemovedKeyLeavesTheExport() throws Exception {
        ConfigStore store = store(false);
        store.put("name", "Ann");
        store.remove("name");
        assertEquals(0, store.toJson().length());
    }
}
