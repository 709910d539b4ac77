/*
 * Static helper that reads every remaining byte of a buffer as UTF-8 and leaves its position at
 * the limit; a null buffer gives null.
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Decodes a binary message holding UTF-8 text.
 */
public final class MessageDecoder {
    private MessageDecoder() {
    }

    public static String decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
