package od

/** A wrapper around the value a. */
class d_2(@JvmField val a: Any?)
