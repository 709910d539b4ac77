package app.upload

import oc.Function1

class ValidityCheck(val owner: ValidationOwner) : Function1<Any?, Boolean> {
    override fun invoke(p0: Any?): Boolean {
        // With no validator, every input is accepted, null included.
        return owner.validator?.accept(p0) ?: true
    }
}
