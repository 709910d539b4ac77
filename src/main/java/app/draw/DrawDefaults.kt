/*
 * Supplies the function that turns any value into a list for list saving.
 */
package app.draw

object DrawDefaults {
    /** The list form of a value for list saving: a list as is, an array's items, null as none. */
    @JvmField
    val requestHandler: Function2<Any?, Any?, Any?> = { _: Any?, value: Any? ->
        when (value) {
            // Any other value becomes a one-item list, so x saves as [x].
            null -> emptyList<Any?>()
            is List<*> -> value
            is Array<*> -> value.asList()
            else -> listOf(value)
        }
    }
}
