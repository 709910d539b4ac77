/*
 * post queues the block on the handler's looper and returns at once; its boolean result is ignored
 * here.
 */
package dispatch;

import android.os.Handler;

import execution.ExecutionContext;

/**
 * Runs work on the thread of an Android Handler.
 */
public class HandlerDispatcher implements ExecutionContext {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(Runnable block) {
        handler.post(block);
    }
}
