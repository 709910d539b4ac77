/*
 * Calls the scope's d with true only when skipCheck is false and condition returns true; condition
 * is never evaluated once skipCheck is set.
 */
package app.draw

import f1.q0_2

class ConditionalSetter(
    val skipCheck: Boolean,
    val condition: Function0<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as f1.d0_2
        val enabled = !skipCheck && (condition.invoke() as Boolean)
        (scope as q0_2).d(enabled)
        return Unit
    }
}
