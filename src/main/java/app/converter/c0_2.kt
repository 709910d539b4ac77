package app.converter

/** A span style: its attributes by name. */
class c0_2(@JvmField val a: Map<String, Any?>) {
    /** This style with other's attributes laid over it; a null other leaves it as is. */
    fun d(other: c0_2?): c0_2 = if (other == null) this else c0_2(a + other.a)
}
