/*
 * Bundles a delegate, a fallback and a shared cursor table. reply logs each message in replies in
 * the order sent and, only when the delegate is a BinaryReply, also forwards it encoded by
 * JsonCodec.
 */
package handlers;

import engine.BinaryReply;

import java.util.ArrayList;
import java.util.List;

import messaging.JsonCodec;

import mousecursor.SystemCursorMap;

/**
 * A handler that works through a delegate: a message reply (the delegate, when it is a
 * BinaryReply, gets each reply encoded), the mouse-cursor plugin (the delegate is the view), or an
 * app-set client with a fallback client.
 */
public class CompositeHandler {
    /** Flutter cursor kinds to PointerIcon types, built on first use. */
    public static SystemCursorMap cursorMap;

    public final Object delegate;
    public final Object fallback;
    /** The replies sent, in order. */
    public final List<Object> replies = new ArrayList<>();

    public CompositeHandler(Object delegate, Object fallback) {
        this.delegate = delegate;
        this.fallback = fallback;
    }

    /**
     * The message is recorded even when the delegate is not a BinaryReply; a null message is
     * recorded and forwarded as a null buffer.
     */
    public void reply(Object message) {
        replies.add(message);
        if (delegate instanceof BinaryReply) {
            ((BinaryReply) delegate).reply(JsonCodec.INSTANCE.encodeMessage(message));
        }
    }
}
