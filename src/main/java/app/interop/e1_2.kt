/*
 * Holds one shared instance, and the private constructor keeps c the only one.
 */
package app.interop

/** Measure policies of inline text content. */
class e1_2 private constructor() {
    companion object {
        /** Places each inline child at the origin of its placeholder. */
        @JvmField
        val c = e1_2()
    }
}
