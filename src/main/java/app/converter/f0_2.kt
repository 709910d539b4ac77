package app.converter

/** A text layout result: the input (a) it was laid out from. */
class f0_2(@JvmField val a: e0_2)
