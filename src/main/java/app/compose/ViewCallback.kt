/*
 * Connects an o_2 holder with a function callback. It either passes results through, or adds the
 * callback to the holder's d collection and returns a u.q0_2 built from 5, the holder and the
 * callback.
 */
package app.compose

import app.converter.f0_2
import app.compose.o_2
import m0.p0_2
import kotlin.jvm.functions.Function1 as b_2
import u.q0_2

// variant 0 forwards a result to the holder and callback, otherwise the callback is registered on the holder
class ViewCallback(
    val holder: o_2?,
    val callback: b_2<Any?, Any?>?,
    val variant: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), b_2<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        val holder = this.holder
        val callback = this.callback
        when (variant)
        {
            0 ->
            {
                // holder.b is set before the callback runs, so the callback sees the holder
                // already updated. A null holder or callback is skipped individually.
                val result = p1 as f0_2?
                if (holder != null)
                {
                    holder.b.setValue(result)
                }
                if (callback != null)
                {
                    callback.invoke(result)
                }
                return Unit
            }
            else ->
            {
                p1 as p0_2?
                holder!!.d.add(callback)
                return q0_2(5, holder, callback)
            }
        }
    }
}
