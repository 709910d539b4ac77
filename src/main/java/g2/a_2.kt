package g2

/** An edit command. */
open class a_2
