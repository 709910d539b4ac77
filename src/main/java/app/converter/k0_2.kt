package app.converter

/** A text annotation holding its saved string. */
class k0_2(@JvmField val a: String)
