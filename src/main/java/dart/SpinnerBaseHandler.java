/*
 * Keeps a map from channel name to a handler and its optional queue, guarded by this object's
 * monitor. send looks up the entry under the lock, then runs the handler on its queue or on the
 * calling thread. Background queues wrap executors that use daemon threads.
 */
package dart;

import conversion.ConverterProvider;
import engine.BinaryReply;
import engine.DartExecutorHandle;
import messaging.BinaryHandler;
import queues.BackgroundQueue;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The messenger under the channels: a message sent on a channel goes to the handler set for it,
 * on that handler's queue when it has one. A channel without a handler answers null.
 */
public class SpinnerBaseHandler implements DartExecutorHandle {
    private static final class Entry {
        final BinaryHandler handler;
        final BackgroundQueue queue;

        Entry(BinaryHandler handler, BackgroundQueue queue) {
            this.handler = handler;
            this.queue = queue;
        }
    }

    private final Map<String, Entry> handlers = new HashMap<>();

    public synchronized void setMessageHandler(String channel, BinaryHandler handler, BackgroundQueue queue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, new Entry(handler, queue));
        }
    }

    public BackgroundQueue makeBackgroundTaskQueue(ConverterProvider options) {
        // Daemon threads do not keep the process alive when only queued work is left.
        ThreadFactory daemons = task -> {
            Thread thread = new Thread(task, "message-queue");
            thread.setDaemon(true);
            return thread;
        };
        // Serial queues use one thread, so tasks run one at a time in submission order; other
        // queues use a cached pool that grows on demand.
        ExecutorService executor = options.isSerial ? Executors.newSingleThreadExecutor(daemons) : Executors.newCachedThreadPool(daemons);
        return executor::execute;
    }

    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        Entry entry;
        synchronized (this) {
            entry = handlers.get(channel);
        }
        // A missing callback becomes a no-op, so a handler can always call reply.
        BinaryReply reply = callback != null ? callback : answer -> { };
        if (entry == null) {
            reply.reply(null);
            return;
        }
        // The handler runs outside the lock, so it may set handlers or send messages itself
        // without holding this monitor.
        Runnable task = () -> entry.handler.handleBinaryMessage(message, reply);
        if (entry.queue != null) {
            entry.queue.dispatch(task);
        } else {
            task.run();
        }
    }
}
