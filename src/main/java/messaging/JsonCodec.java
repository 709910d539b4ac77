/*
 * Stateless singleton that converts between Java values and UTF-8 JSON in ByteBuffers; null maps
 * to null in both directions.
 */
package messaging;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Encodes messages as UTF-8 JSON text: maps, lists, strings, numbers, booleans and null.
 */
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    private JsonCodec() {
    }

    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        // wrap returns a string unchanged, so quote is needed to make it a JSON string. Maps and
        // lists come back as JSONObject or JSONArray, whose toString is their JSON.
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        // rewind sets the position back to 0; without it the reader would see no remaining bytes.
        buffer.rewind();
        return buffer;
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            // JSON null becomes Java null. Invalid text surfaces as an IllegalArgumentException
            // that wraps the JSONException, and the buffer has been consumed either way.
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
