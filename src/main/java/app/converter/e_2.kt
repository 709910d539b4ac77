package app.converter

/** A text value. */
class e_2(@JvmField val a: String)
