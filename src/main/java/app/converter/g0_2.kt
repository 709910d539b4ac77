package app.converter

/** Link styles: the base style a and the styles b, c, d of the link's three states. */
class g0_2(@JvmField val a: c0_2?, @JvmField val b: c0_2?, @JvmField val c: c0_2?, @JvmField val d: c0_2?)
