package m2

/** A text unit type, as the high 32 bits of a packed unit. */
class m_2(@JvmField val a: Long)
