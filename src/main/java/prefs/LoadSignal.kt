/*
 * Wraps a latch with a count of one: complete releases it permanently, and await blocks until then
 * or until the timeout.
 */
package prefs

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** One-shot signal: await returns true once complete has been called. */
class LoadSignal {
    private val latch = CountDownLatch(1)

    fun complete() = latch.countDown()

    /**
     * Returns false when the timeout passes first; any further complete calls have no effect.
     */
    fun await(timeoutMillis: Long): Boolean = latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
}
