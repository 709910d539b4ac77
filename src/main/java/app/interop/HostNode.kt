/*
 * Keeps a handle located by a HandleFinder search; once released is true, E swaps the stored
 * handle for the found one, and y0 drops it.
 */
package app.interop

import kotlin.jvm.internal.Ref

class HostNode : y0.m_2(), u1.g_2, u1.h1_2 {
  var handle: a0.w_2? = null
  var released: Boolean = false

  override fun E() {
    val found = Ref.ObjectRef<a0.w_2?>()
    fa.a_2.Z0(this, HandleFinder(0, found, this))
    val attachedHandle = found.element
    if (released) {
      handle?.c()
      attachedHandle?.b()
      handle = attachedHandle
    }
  }

  override fun t0(): Boolean = false

  override fun y0() {
    handle?.c()
    handle = null
  }
}
