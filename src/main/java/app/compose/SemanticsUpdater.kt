/*
 * Builds one style for a node's span from three boolean states and applies it to the scope's
 * target over the range node.b to node.c. Styles chain in order: base, shown, user-clickable, then
 * local-clickable. Each later stage keeps its own style only while its state is true. When the
 * earlier stage is non-null, the later one is replaced by earlier.d(own) unless that returns null.
 */
package app.compose

import app.converter.c0_2
import app.compose.o_2
import m0.j3_2
import m0.k1_2

class SemanticsUpdater(
    val holder: o_2,
    val node: b2.d_2,
    isShown: k1_2,
    userClickable: k1_2,
    localClickable: k1_2
) : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Any?, Any?>
{
    val isShownState: j3_2 = isShown
    val userClickableState: j3_2 = userClickable
    val localClickableState: j3_2 = localClickable

    override fun invoke(p1: Any?): Any?
    {
        val scope = p1 as f0.k_2?
        val node = this.node
        // node.a must be a b2.k_2. This cast runs on every call, and the later casts run only when
        // their state is true.
        val baseStyles = (node.a as b2.k_2).b()
        val baseStyle: c0_2? = baseStyles?.a

        val isShownNow = isShownState.getValue() as Boolean
        val annotation = node.a
        // each enabled state contributes its style, merged onto the previous one where possible
        var shownStyle: c0_2? = if (isShownNow) (annotation as b2.k_2).b()?.b else null
        if (baseStyle != null)
        {
            val merged = baseStyle.d(shownStyle)
            if (merged != null)
            {
                shownStyle = merged
            }
        }

        var clickableStyle: c0_2? =
            if (userClickableState.getValue() as Boolean) (annotation as b2.k_2).b()?.c else null
        if (shownStyle != null)
        {
            val merged = shownStyle.d(clickableStyle)
            if (merged != null)
            {
                clickableStyle = merged
            }
        }

        var finalStyle: c0_2? = null
        if (localClickableState.getValue() as Boolean)
        {
            val localStyles = (annotation as b2.k_2).b()
            if (localStyles != null)
            {
                finalStyle = localStyles.d
            }
        }
        if (clickableStyle != null)
        {
            val merged = clickableStyle.d(finalStyle)
            if (merged != null)
            {
                finalStyle = merged
            }
        }

        if (finalStyle != null)
        {
            // The scope is dereferenced only when a final style exists, so a null argument is
            // tolerated when nothing is applied.
            val target = scope!!.a
            val end = node.c
            target.a(finalStyle, node.b, end)
        }
        return Unit
    }
}
