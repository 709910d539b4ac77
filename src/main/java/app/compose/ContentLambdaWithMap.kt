/*
 * Holds the arguments of a j4.b_2.b call, including the b2.e_2 content and the placeholder map,
 * and replays that call with whatever composer it is invoked with. The second argument must be a
 * Number, but its value is unused.
 */
package app.compose

import app.converter.i0_2
import f1.w_2
import kotlin.jvm.functions.Function2
import y0.Modifier
import yc.y_2

class ContentLambdaWithMap(
    val content: b2.e_2?,
    val modifier: Modifier?,
    val style: i0_2?,
    val onTextLayout: Function1<*, *>?,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val placeholders: Map<*, *>?,
    val fontFamilyResolver: w_2?,
    val changedFlags: Int,
    val forceFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m0.l_2?
        (p2 as Number).toInt()
        // The low bit is forced on in the stored changed flags on every replay.
        j4.b_2.b(
            content,
            modifier,
            style,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            placeholders,
            fontFamilyResolver,
            composer,
            y_2.s0(this.changedFlags or 1),
            this.forceFlags
        )
        return Unit
    }

}
