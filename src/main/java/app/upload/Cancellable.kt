/*
 * A fun interface, so a lambda can serve as the undo handle.
 */
package app.upload

/** Undoes a registration. */
fun interface Cancellable {
    fun cancel()
}
