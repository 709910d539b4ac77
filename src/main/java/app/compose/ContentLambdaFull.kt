/*
 * Stores every argument of a j4.b_2.d call, so invoking it with a composer repeats that call with
 * the same values. The second argument must be a Number, but its value is read and discarded.
 */
package app.compose

import app.converter.i0_2
import f1.w_2
import kotlin.jvm.functions.Function2
import y0.Modifier
import yc.y_2

class ContentLambdaFull(
    val modifier: Modifier?,
    val text: b2.e_2?,
    val onTextLayout: Function1<*, *>?,
    val softWrap: Boolean,
    val placeholders: Map<*, *>?,
    val style: i0_2?,
    val maxLines: Int,
    val singleLine: Boolean,
    val overflow: Int,
    val minLines: Int,
    val resolvedStyle: f2.e_2?,
    val fontFamilyResolver: w_2?,
    val onTextOverflow: Function1<*, *>?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val forceFlags: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        val composer = p1 as m0.l_2?
        (p2 as Number).toInt()
        // Only the first changed word gets its low bit set before y_2.s0. The second goes through
        // y_2.s0 as stored, and forceFlags is passed untouched.
        j4.b_2.d(
            modifier,
            text,
            onTextLayout,
            softWrap,
            placeholders,
            style,
            maxLines,
            singleLine,
            overflow,
            minLines,
            resolvedStyle,
            fontFamilyResolver,
            onTextOverflow,
            composer,
            y_2.s0(changedFlags or 1),
            y_2.s0(changedFlags2),
            forceFlags,
        )
        return Unit
    }

}
