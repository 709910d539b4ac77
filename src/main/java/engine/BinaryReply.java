/*
 * A one-method callback that takes a ByteBuffer answer to a sent message.
 */
package engine;

import java.nio.ByteBuffer;

/**
 * Receives the binary answer to a message; null when there is none.
 */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
