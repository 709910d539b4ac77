package l2

/** Text indent: first-line (a) and rest-line (b) packed units. */
class m_2(@JvmField val a: Long, @JvmField val b: Long)
