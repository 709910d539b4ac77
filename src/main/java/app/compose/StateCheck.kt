package app.compose

import app.converter.f0_2
import app.compose.o_2
import kotlin.jvm.functions.Function0

// Variants 0 and 1 delegate to variant 2, which compares the holder's text with the text of its current result.
class StateCheck(val holder: o_2?, val variant: Int) : kotlin.jvm.internal.Lambda<Boolean>(0),
    Function0<Boolean> 
{
    override fun invoke(): Boolean
    {
        val holder = this.holder
        when (variant)
        {
            // Only variant 2 dereferences the holder, so a null holder gives false here.
            0, 1 -> return if (holder != null) StateCheck(holder, 2).invoke() else false
            else ->
            {
                val text = holder!!.c
                val value = holder.b.getValue() as f0_2?
                val inputText = value?.a?.a
                return text == inputText
            }
        }
    }
}
