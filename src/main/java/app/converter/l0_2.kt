package app.converter

/** A link annotation holding its url. */
class l0_2(@JvmField val a: String)
