/*
 * When layer is 0, position and size are summed into one packed offset, which is combined with
 * placeable.e and handed to placeable.P along with callback; every other layer calls a() on the
 * draw scope, then passes branch, position and size to h1.f_2.N.
 */
package app.draw

import s1.q0_2
import s1.r0_2

@Suppress("UNCHECKED_CAST")
class OffsetLambda(
    val layer: Int,
    val position: Long,
    val size: Long,
    val branch: Any?,
    val callback: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (layer) {
            0 -> {
                val scope = p1 as q0_2
                val placeable = branch as r0_2
                val g = position
                val h = size
                val top = m2.g_2.b(g)
                // y sums m2.g_2.b of both values, matching how x sums their high 32 bits.
                val y = m2.g_2.b(h) + top
                val layerBlock = callback as Function1<Any?, Unit>
                // x adds the high 32 bits of both packed values
                val packed = h4.d_2.c((h shr 32).toInt() + (g shr 32).toInt(), y)
                q0_2.c(scope, placeable)
                placeable.P(m2.g_2.d(packed, placeable.e), 0.0f, layerBlock)
                return Unit
            }

            else -> {
                val drawScope = p1 as h1.e_2 as u1.f0_2
                drawScope.a()
                h1.f_2.N(drawScope, branch as f1.p_2, position, size, 0.0f, callback as l6.e_2, 104)
                return Unit
            }
        }
    }
}
