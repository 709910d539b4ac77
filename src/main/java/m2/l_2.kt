/*
 * Holds one packed long a. c is fixed at class load from type 0 and NaN, and Java reads it as a
 * static field.
 */
package m2

import com.google.android.gms.internal.play_billing.c4_2

/** A text unit packed into a: unit type in the high 32 bits, float value in the low 32 bits. */
class l_2(@JvmField val a: Long) {
    companion object {
        /** The unspecified unit: type 0, value NaN. */
        @JvmField
        val c: Long = c4_2.N(0L, Float.NaN)
    }
}
