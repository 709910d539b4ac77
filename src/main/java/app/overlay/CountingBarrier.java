package app.overlay;

import text.TextFormat;

import util.CollectionUtils;

/**
 * A countable barrier. 
 */
public final class CountingBarrier {
    public final Object lock;
    /**
     * count never goes below zero, because release and setCount clamp it. It is volatile so
     * toString can read it without the lock.
     */
    public volatile int count;

    public CountingBarrier(int count) {
        this.count = count;
        this.lock = new Object();
    }

    /**
     * Decrements the internal counter by one and wakes waiting threads
     * once the barrier has reached zero.
     */
    public final void release() {
        synchronized (this.lock) {
            this.count--;
            // Extra release calls clamp at zero rather than going negative, so the barrier stays
            // open.
            if (count < 0) count = 0;
            tryRelease();
        }
    }

    /**
     * Callers already hold lock, and Java monitors are reentrant, so the nested synchronized does
     * not block.
     */
    private void tryRelease() {
        synchronized (this.lock) {
            if (this.count != 0) return;
            this.lock.notifyAll();
        }
    }

    /**
     * Sets the internal counter to the given value.
     *
     * @param count The new count; negative values are treated as zero.
     */
    public final void setCount(int count) {
        synchronized (this.lock) {
            this.count = count < 0 ? 0 : count;
            tryRelease();
        }
    }

    /**
     * Waits for the internal counter to reach zero.
     */
    public final void awaitZero() {
        // Returns at once if count is zero; otherwise waits once on lock. A throwable from wait is
        // passed to CollectionUtils.createFailure, its result is dropped, and the method returns;
        // an interrupt stays set on the thread.
        synchronized (this.lock) {
            boolean notify = false;
            synchronized (this.lock) {
                if (this.count == 0) {
                    this.lock.notifyAll();
                    notify = true;
                }
            }

            if (notify) return;

            try {
                this.lock.wait();
            } catch (Throwable ex) {
                if (ex instanceof InterruptedException) Thread.currentThread().interrupt();
                CollectionUtils.createFailure(ex);
            }
        }
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        return TextFormat.appendAndBuild(new StringBuilder("Barrier(lockCount: "), this.count, ')');
    }
}
