/*
 * Emits one layout node per entry of contentList. Each entry supplies a block and a range of
 * content whose sub-sequence the block receives. Each node is created from the factory or reused,
 * filled with policy, locals, key hash and modifier, run, and closed with r(true). Afterwards a
 * restart lambda with the same arguments is attached to the current scope.
 */
package app.compose

import u.u1_2
import app.interop.e1_2
import yc.y_2

object ContentLayout {
    @JvmField
    val defaultContent = Pair(emptyList<Any?>(), emptyList<Any?>())

    @JvmStatic
    fun ContentLayout(
        content: b2.e_2,
        contentList: List<*>,
        composer: m0.l_2,
        changed: Int
    ) {
        val composerImpl = composer as m0.p_2
        composerImpl.W(-1794596951)
        // Bits already present in changed are kept. Otherwise content adds 4 when g reports it
        // different and 2 when not, and the list adds 32 or 16 the same way. So with changed 0 and
        // nothing different, dirtyWithList is 18 and the body may be skipped.
        val dirty = if ((changed and 6) == 0) (if (composerImpl.g(content)) 4 else 2) or changed else changed
        val dirtyWithList =
            if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(contentList)) 32 else 16) else dirty
        // nothing changed and skipping is allowed
        if ((dirtyWithList and 0x13) == 18 && composerImpl.A()) {
            composerImpl.P()
        } else {
            val size = contentList.size
            for (index in 0 until size) {
                val pos = contentList[index] as b2.d_2
                @Suppress("UNCHECKED_CAST")
                val block = pos.a as Function3<Any?, Any?, Any?, Any?>
                val policy = e1_2.c
                val baseModifier = y0.k_2.b
                val keyHash = composerImpl.P
                val locals = composerImpl.n()
                val nodeModifier = y_2.O(composerImpl, baseModifier)
                val factory = u1.e_2.b
                // An applier that is not an m0.e_2 ends in an exception before any node is
                // started.
                if (composerImpl.a !is m0.e_2) {
                    kotlin.jvm.internal.i_2.k0()
                    throw NullPointerException()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.h0()
                }
                j4.b_2.D0(composerImpl, policy, u1.e_2.e)
                j4.b_2.D0(composerImpl, locals, u1.e_2.d)
                val keyHashSetter = u1.e_2.f
                // The key hash is written only for a freshly created node or when the stored one
                // differs from keyHash.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    rb.l_2.i(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                j4.b_2.D0(composerImpl, nodeModifier, u1.e_2.c)
                block.invoke(content.subSequence(pos.b, pos.c).b(), composerImpl, 0)
                composerImpl.r(true)
            }
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = u1_2(content, contentList, changed, 3)
        }
    }
}
