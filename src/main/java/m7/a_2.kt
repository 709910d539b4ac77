/*
 * One shared mutable instance c carries flag b, which is false until set.
 */
package m7

/** Global flag b, held by the shared instance c. */
class a_2 {
    @JvmField
    var b: Boolean = false

    companion object {
        @JvmField
        val c = a_2()
    }
}
