/*
 * Runs the state's computer on its value and fails if the value is null.
 */
package app.upload


class ResultComputation(val state: ComputationState) : Function0<Any?> {
    override fun invoke(): Any? {
        return state.computer.compute(state, requireNotNull(state.value) { "Value should be initialized" })
    }
}
