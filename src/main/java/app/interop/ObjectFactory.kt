/*
 * Zero-argument function that builds a fresh IntValueHolder from kind.
 */
package app.interop

import kotlin.jvm.internal.Lambda

class ObjectFactory(
  val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = IntValueHolder(kind)
}
