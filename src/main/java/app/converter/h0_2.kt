package app.converter

/** A text range packed into a: start in the high 32 bits, end in the low 32 bits. */
class h0_2(@JvmField val a: Long)
