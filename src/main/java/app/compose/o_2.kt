package app.compose

import m0.k1_2

/** The link state of a text: its current layout result (b), the text (c) and the registered annotators (d). */
class o_2(@JvmField val c: Any?) {
    @JvmField
    val b = k1_2(null)

    @JvmField
    val d: MutableCollection<Any?> = ArrayList()
}
