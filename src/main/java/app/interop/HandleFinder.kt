/*
 * Lets a caller run the lookup as a Function0 and read its outcome from the shared Ref afterwards;
 * each invoke overwrites found.element.
 */
package app.interop

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Kind 0 reads the pinnable handle that the node's composition provides into [found].
 */
class HandleFinder(
  val kind: Int,
  val found: Ref.ObjectRef<a0.w_2?>,
  val node: HostNode,
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    found.element = node.locals[a0.w_2::class.java] as a0.w_2?
  }
}
