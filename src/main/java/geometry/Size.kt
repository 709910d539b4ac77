/*
 * Keeps a width and a height as the raw float bits of one long, so a size can travel as a bare
 * long, and isEmpty can test such a long without building a Size.
 */
package geometry

/** A width and a height packed as two floats (width in the high, height in the low 32 bits). */
class Size(val packedValue: Long) {
    /**
     * The height bits are masked because toLong sign-extends, so a negative height would otherwise
     * fill the high half and overwrite the width.
     */
    constructor(width: Float, height: Float) :
        this((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))

    val width: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val height: Float
        get() = Float.fromBits(packedValue.toInt())

    /**
     * UNSPECIFIED is not empty under isEmpty, because every comparison with NaN is false.
     */
    companion object {
        /** Both dimensions NaN: no size known yet. */
        const val UNSPECIFIED = 0x7FC000007FC00000L

        /** True when the width or the height is not positive. */
        @JvmStatic
        fun isEmpty(packed: Long): Boolean =
            Float.fromBits((packed shr 32).toInt()) <= 0f || Float.fromBits(packed.toInt()) <= 0f
    }
}
