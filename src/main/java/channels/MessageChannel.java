/*
 * Wraps a messenger and a codec under one channel name. send encodes outgoing messages and decodes
 * the answer, and setMessageHandler decodes incoming messages and encodes the handler's answer, so
 * callers work only with decoded objects.
 */
package channels;

import messaging.JsonCodec;
import messaging.ServiceWorkerControllerFactory;

/**
 * A named channel of structured messages over a binary messenger, encoded by the codec.
 */
public final class MessageChannel {
    /** Receives the decoded answer. */
    public interface Reply {
        void reply(Object reply);
    }

    /** Handles a decoded message and answers it through the reply. */
    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    public final ServiceWorkerControllerFactory messenger;
    public final String name;
    public final JsonCodec codec;

    public MessageChannel(ServiceWorkerControllerFactory messenger, String name, JsonCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply callback) {
        // Without a callback no reply lambda is made, so the messenger gets null and nothing
        // decodes an answer.
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.reply(codec.decodeMessage(bytes)));
    }

    public void setMessageHandler(Handler handler) {
        // A null handler is passed on as null, so clearing the handler goes through the same
        // messenger call.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), answer -> reply.reply(codec.encodeMessage(answer))));
    }
}
