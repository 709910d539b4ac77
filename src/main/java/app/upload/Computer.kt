/*
 * Pairs a save function with a restore function and exposes them as compute and b.
 */
package app.upload

/** A saver: compute gives the saved form of a value, b restores a value from its saved form. */
open class Computer(
    private val save: (ComputationState, Any) -> Any?,
    private val restore: (Any) -> Any?
) {
    fun compute(scope: ComputationState, value: Any): Any? = save(scope, value)

    fun b(value: Any): Any? = restore(value)
}
