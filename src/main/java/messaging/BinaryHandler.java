/*
 * Callback for the raw ByteBuffer messages of a channel, each paired with the BinaryReply that
 * answers it.
 */
package messaging;

import engine.BinaryReply;

import java.nio.ByteBuffer;

/**
 * Handles the binary messages of a channel; each message is answered once through the reply.
 */
public interface BinaryHandler {
    void handleBinaryMessage(ByteBuffer message, BinaryReply reply);
}
