package app.upload


class ValidityCheck(val owner: ComputationState) : Function1<Any?, Boolean> {
    override fun invoke(p0: Any?): Boolean {
        // With no handler, every input is accepted, null included.
        return owner.handler?.accept(p0) ?: true
    }
}
