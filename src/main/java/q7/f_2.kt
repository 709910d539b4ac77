/*
 * Identity function: j returns its argument unchanged, including null.
 */
package q7

object f_2 {
    /** The wrapped value itself. */
    @JvmStatic
    fun j(value: Any?): Any? = value
}
