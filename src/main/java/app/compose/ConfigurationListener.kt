/*
 * Writes a value taken from its single argument into a shared state holder. For variant 0, a
 * g0.g_2 argument yields its b field when c is true and its a field otherwise.
 */
package app.compose

import android.content.res.Configuration
import m0.k1_2
import v1.d1_2

// variant selects what is written into the state: 0 a chosen value, 1 a list, otherwise a configuration copy
class ConfigurationListener(val state: k1_2?, val variant: Int) : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        val result = Unit
        val state = this.state
        when (variant)
        {
            0 ->
            {
                val p1_cast = p1 as g0.g_2
                // A null state throws here and in the configuration branch. Only variant 1 skips
                // the write when the state is null.
                state!!.setValue(
                    if (p1_cast.c) p1_cast.b else p1_cast.a)
                return result
            }
            1 ->
            {
                val list = p1 as List<*>?
                if (state != null)
                {
                    state.setValue(list)
                }
                return result
            }
            else ->
            {
                // The copy constructor makes a separate Configuration, so later changes to the
                // argument object do not reach the stored value.
                val configuration = p1 as Configuration?
                val copy = Configuration(configuration)
                d1_2.a
                state!!.setValue(
                    copy)
                return result
            }
        }
    }
}
