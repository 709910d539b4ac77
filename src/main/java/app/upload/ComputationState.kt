/*
 * A mutable holder tying a value to its saver and registry, where refresh registers a
 * ResultComputation over this state.
 */
package app.upload

/**
 * Holds one saveable value: the saver (computer) that gives its saved form, and the registry
 * (handler) where it is registered under key; pending is that registration.
 */
class ComputationState(
    var computer: Computer,
    var handler: SpinnerBaseHandler?,
    var key: String?,
    var value: Any?,
    var extras: Array<Any?>
) {
    var pending: Any? = null

    /** Registers the provider of the saved value with handler under key, if both are set. */
    fun refresh() {
        val registry = handler
        val name = key
        if (registry != null && name != null) {
            // Nothing is registered while handler or key is null, and pending then holds the
            // Cancellable of the newest registration.
            pending = registry.register(name, ResultComputation(this))
        }
    }
}
