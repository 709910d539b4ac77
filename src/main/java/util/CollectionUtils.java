/*
 * Static helpers that link Java code to Kotlin and JSON. They wrap a throwable as a Kotlin Result
 * failure, give a list's size, copy a JSON object into a map, and keep one lazily made map per
 * owner object.
 */
package util;

import java.util.List;

import kotlin.ResultKt;

/**
 * Collection and result helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** Wraps the throwable as a failed Result value. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static int sizeOf(List list) {
        return list.size();
    }

    /**
     * Puts every key and value of the JSON object text into map (JSON null as null); throws
     * JSONException when the text is not a JSON object.
     */
    public static void deserializeAndFillMap(String json, java.util.Map map) throws org.json.JSONException {
        org.json.JSONObject object = new org.json.JSONObject(json);
        java.util.Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            // JSONObject.NULL is a sentinel object, so it is compared by identity and stored as a
            // real null.
            map.put(key, value == org.json.JSONObject.NULL ? null : value);
        }
    }

    /**
     * Weak keys let an owner be collected together with its map. All access goes through the
     * synchronized createFor, because WeakHashMap itself is not thread-safe.
     */
    private static final java.util.WeakHashMap<Object, Object> OWNED = new java.util.WeakHashMap<>();

    /** The keyed values kept for owner: made on the first call, the same map afterwards. */
    public static synchronized Object createFor(androidx.lifecycle.c1_2 owner) {
        // WeakHashMap finds keys by equals, so owners that are equal share one map.
        Object values = OWNED.get(owner);
        if (values == null) {
            values = new java.util.HashMap<String, Object>();
            OWNED.put(owner, values);
        }
        return values;
    }
}
