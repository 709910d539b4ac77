/*
 * Blocks a caller that is not on the main thread until a runnable has finished on the main looper.
 */
package app.overlay;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Runs work on the main thread.
 */
public final class AppThreads {
    private AppThreads() {
    }

    /**
     * Runs the runnable on the main thread and returns when it has ended; on the main thread it
     * runs at once.
     */
    public static void runOnMainSync(Runnable runnable) {
        // Running at once here avoids the main thread posting to itself and then waiting on
        // itself, a wait that would never end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                runnable.run();
            } finally {
                // countDown sits in finally, so an exception in the runnable still releases the
                // waiting thread.
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, possibly before the runnable has run, and the
            // interrupt flag is set again.
            Thread.currentThread().interrupt();
        }
    }
}
