package f1

/** A graphics-layer scope. */
open class i0_2
