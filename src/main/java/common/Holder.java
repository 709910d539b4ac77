/*
 * Groups a Dart executor handle, a channel name and a codec, all fixed, with value as the one
 * mutable slot for the attached handler.
 */
package common;

import engine.DartExecutorHandle;

import messaging.JsonCodec;

/**
 * A named channel on a Dart executor, with the handler attached to it (null while none is).
 */
public class Holder {
    public final DartExecutorHandle executor;
    public final String name;
    public final JsonCodec codec;
    public Object value;

    public Holder(DartExecutorHandle executor, String name, JsonCodec codec) {
        this.executor = executor;
        this.name = name;
        this.codec = codec;
    }
}
