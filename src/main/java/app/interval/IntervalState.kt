/*
 * Holds mutable interval timing state; the constructor validates intervalMillis via i_2.x, and the
 * other fields start at fixed sentinels.
 */
package app.interval

import kotlin.jvm.internal.i_2

class IntervalState(intervalMillis: Long) {
    init {
        i_2.x(intervalMillis, "intervalMillis")
    }

    @JvmField var intervalMillis: Long = intervalMillis
    @JvmField val progressMillis: Long = Long.MAX_VALUE
    @JvmField val maxCount: Int = Int.MAX_VALUE
    @JvmField var birthMillis: Long = -1L
    @JvmField var threshold: Float = 0.0f
}
