/*
 * Contract of a binary messenger. send posts a buffer on a named channel, with an optional reply
 * callback. setMessageHandler binds a channel to a BinaryHandler, optionally running it on a queue
 * made by makeBackgroundTaskQueue.
 */
package messaging;

import conversion.ConverterProvider;
import engine.BinaryReply;
import queues.BackgroundQueue;

import java.nio.ByteBuffer;

/**
 * Sends binary messages on named channels and routes incoming ones to each channel's handler.
 */
public interface ServiceWorkerControllerFactory {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    BackgroundQueue makeBackgroundTaskQueue(ConverterProvider options);

    void setMessageHandler(String channel, BinaryHandler handler, BackgroundQueue queue);

    void setMessageHandler(String channel, BinaryHandler handler);
}
