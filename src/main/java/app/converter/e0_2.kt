package app.converter

/** The input of a text layout: its text (a). */
class e0_2(@JvmField val a: Any?)
