package app.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;


/**
 * A concurrent string cache that notifies listeners of changes.
 */
public final class ConfigStore {
    /**
     * Values are StringType for live keys. When keepTombstones is set, removed keys hold
     * UnitType.INSTANCE instead.
     */
    public final ConcurrentHashMap entries;
    public final List listeners;
    public final boolean keepTombstones;

    public ConfigStore(boolean keepTombstones) {
        this.keepTombstones = keepTombstones;
        this.entries = new ConcurrentHashMap();
        List list = Collections.synchronizedList(new ArrayList());
        Intrinsics.checkNotNullExpressionValue(list, "synchronizedList(mutableListOf())");
        this.listeners = list;
    }


    /**
     * Puts a key-value pair into the cache and notifies the listeners.
     * If the value is null, the key is removed from the cache.
     *
     * @param key   The key to insert.
     * @param value The value to associate with the key.
     */
    public final void put(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "name");
        // A null value is a removal. Listeners then get onRemove, never onPut with null.
        if (value == null) {
            remove(key);
            return;
        }

        StringType v = new StringType(value);
        this.entries.put(key, v);

        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((CacheListener) iterator.next()).onPut(key, v);
        }
    }

    /**
     * Removes a key and its associated value from the cache.
     * The key is kept as a tombstone if the store is configured
     * to keep tombstones.
     *
     * @param key The key to remove.
     */
    public final void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "name");

        ConcurrentHashMap map = this.entries;
        ValueType v = (ValueType) map.get(key);
        // A key that is not present, or only a tombstone, returns without notifying anyone.
        if (!map.containsKey(key) || v == null || v == UnitType.INSTANCE) {
            return;
        }
        map.remove(key);
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((CacheListener) iterator.next()).onRemove(key, v);
        }
        // The tombstone is written after the listeners run, so during onRemove the key is absent
        // from entries.
        if (this.keepTombstones) {
            map.put(key, UnitType.INSTANCE);
        }
    }

    /**
     * Returns the cache entries as a JSON object; tombstones become JSON null.
     *
     * @return The cache entries as a JSON object.
     */
    public final JSONObject toJson() throws JSONException {
        // Entries whose value is neither StringType nor UnitType are left out of the JSON.
        JSONObject json = new JSONObject();
        Set<Map.Entry> es = this.entries.entrySet();

        Iterator iterator = es.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            if (value instanceof UnitType) {
                json.put((String) entry.getKey(), JSONObject.NULL);
            } else if (value instanceof StringType) {
                json.put((String) entry.getKey(), ((StringType) value).value);
            }
        }
        return json;
    }
}
