/*
 * A zero-argument function object that returns the boxed value true on every call.
 */
package app.draw

object AlwaysTrueLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return true
    }
}
