/*
 * Keeps one set of text arguments so that a later call with a composer repeats the same j4.b_2.c
 * call with them. The second argument is converted to Int and then ignored. The stored changed
 * flags have their low bit set before they pass through y_2.s0.
 */
package app.compose

import app.converter.i0_2
import f1.w_2
import kotlin.jvm.functions.Function2
import y0.Modifier
import yc.y_2

class ContentLambda(
    val text: String?,
    val modifier: Modifier?,
    val style: i0_2?,
    val onTextLayout: Function1<*, *>?,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val fontFamilyResolver: w_2?,
    val changedFlags: Int,
    val forceFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m0.l_2?
        (p2 as Number).toInt()
        j4.b_2.c(
            text,
            modifier,
            style,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            fontFamilyResolver,
            composer,
            y_2.s0(this.changedFlags or 1),
            this.forceFlags
        )
        return Unit
    }

}
