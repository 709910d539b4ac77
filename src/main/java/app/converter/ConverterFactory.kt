/*
 * Bundles many unrelated one-argument functions into one class: the constructor's kind selects a
 * branch in invoke, and the companion keeps one shared instance per behaviour. Several branches
 * rebuild values from a List, treating an element as absent when it is null, or when it is false
 * and the saver is not y_2. Other branches step through View trees, either moving to a parent view
 * or reading an owner stored as a view tag. Wrong input types throw ClassCastException, and
 * missing required values throw NullPointerException through the !! checks.
 */
package app.converter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.z0_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.converter.b0_2
import app.converter.c0_2
import app.converter.e_2
import app.converter.g0_2
import app.converter.h0_2
import app.converter.k0_2
import app.converter.l0_2
import app.converter.y_2
import com.aiy.laced.R
import com.google.android.gms.internal.play_billing.c4_2
import kotlin.jvm.internal.Lambda
import yc.n0_2
import common.Helpers

/** Several single-argument functions sharing one class; [kind] picks the behaviour. */
class ConverterFactory(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns null when the parent is missing or is not a View, so a walk up the tree stops there.
     */
    fun parentOf(view: View): View? = view.parent as? View

    /**
     * Only kind is read here, so the result depends solely on that number and the argument.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // The list needs at least two elements, and both restored values must be non-null,
                // or the !! below throws.
                val list = o as List<Any>
                val saver = b0_2.s
                // A stored false means "no value" unless the saver restores non-null values itself.
                val first = list[0]
                val firstValue = (if ((first == false && saver !is y_2) || first == null) null else saver.b(first) as m2.l_2)!!
                val second = list[1]
                val secondValue = (if ((second == false && saver !is y_2) || second == null) null else saver.b(second) as m2.l_2)!!
                l2.m_2(firstValue.a, secondValue.a)
            }
            1 -> {
                val list = o as List<Any?>
                val saver = b0_2.i
                val first = list[0]
                // Unlike kind 0, a missing slot stays null, so any of the four styles may reach
                // g0_2 as null.
                val firstStyle = if ((first == false && (saver as Any) !is y_2) || first == null) null else saver.b(first) as c0_2
                val second = list[1]
                val secondStyle = if ((second == false && (saver as Any) !is y_2) || second == null) null else saver.b(second) as c0_2
                val third = list[2]
                val thirdStyle = if ((third == false && (saver as Any) !is y_2) || third == null) null else saver.b(third) as c0_2
                val fourth = list[3]
                val fourthStyle = if ((fourth == false && (saver as Any) !is y_2) || fourth == null) null else saver.b(fourth) as c0_2
                g0_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            2 -> {
                val list = o as List<Any>
                // Both positions must be present; packInts folds start and end into the single
                // value that h0_2 receives.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                h0_2(Helpers.packInts(start, end))
            }
            // A bare false rebuilds the default m2.l_2.c, so no list is read in that case.
            3 -> if (o == false) {
                m2.l_2(m2.l_2.c)
            } else {
                val list = o as List<Any>
                val value = (list[0] as Float?)!!
                val unitType = (list[1] as m2.m_2?)!!
                m2.l_2(c4_2.N(unitType.a, value))
            }
            4 -> k0_2((o as String?)!!)
            5 -> l0_2((o as String?)!!)
            6 -> {
                // Only checks the argument's type and returns Unit.
                o as f1.i0_2
                Unit
            }
            7 -> {
                val list = o as List<Any>
                val first = list[0]
                val textSaver = b0_2.a
                // Both the text and the range are required; only the range's field a is passed to
                // g2.f_2.
                val text = (if ((first == false && (textSaver as Any) !is y_2) || first == null) null else textSaver.b(first) as e_2)!!
                val second = list[1]
                val rangeSaver = b0_2.p
                val range = (if ((second == false && (rangeSaver as Any) !is y_2) || second == null) null else rangeSaver.b(second) as h0_2)!!
                g2.f_2(text, range.a, null)
            }
            8 -> {
                o as List<*>?
                Unit
            }
            9 -> {
                o as g2.a_2
                Unit
            }
            10 -> {
                o as View?
                Unit
            }
            11 -> {
                // A null argument or a view that is not a ViewGroup yields null instead of an
                // iterator.
                val group = (o as View?) as? ViewGroup
                if (group != null) z0_2(group, 0).iterator() else null
            }
            12 -> {
                o as Context
                emptyList<Any>()
            }
            13 -> {
                val entry = o as Map.Entry<*, *>
                val value = entry.value
                // Byte arrays are printed element by element, so a key with bytes 1 and 2 gives a
                // line like "  key = [1, 2]"; other values use toString.
                val valueText = if (value is ByteArray) {
                    value.joinToString(separator = ", ", prefix = "[", postfix = "]")
                } else {
                    entry.value.toString()
                }
                "  " + (entry.key as p3.d_2).a + " = " + valueText
            }
            // Kinds 14 to 19 form three pairs: one step moves to the parent view, and the other
            // reads an owner tag. The tag read gives null when the tag is unset or holds another
            // type.
            14 -> parentOf(o as View)
            15 -> (o as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            16 -> parentOf(o as View)
            17 -> (o as View).getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
            18 -> parentOf(o as View)
            19 -> (o as View).getTag(R.id.view_tree_saved_state_registry_owner) as? t6.g_2
            20 -> o as g7.n_2
            21 -> {
                // Writes the inverse of the flag into a shared static field, so the change is
                // visible to every later reader of that field.
                val enabled = o as Boolean
                m7.a_2.c.b = !enabled
                Unit
            }
            22 -> o == null
            23 -> o as String
            24 -> (o as fc.f_2?) as? yc.u_2
            25 -> (o as fc.f_2?) as? n0_2
            26 -> o
            27 -> {
                // Accepts any Throwable or null and always returns null.
                o as Throwable?
                null
            }
            else -> q7.f_2.j((o as od.d_2).a)
        }
    }

    /**
     * Each instance carries only kind, which lets callers share these objects instead of creating
     * new ones; mapEntry's kind 28 reaches the else branch.
     */
    companion object {
        @JvmField val restoreUnitPair = ConverterFactory(0)
        @JvmField val restoreStyleGroup = ConverterFactory(1)
        @JvmField val restoreRange = ConverterFactory(2)
        @JvmField val restoreUnitValue = ConverterFactory(3)
        @JvmField val restoreTextAnnotation = ConverterFactory(4)
        @JvmField val restoreLinkAnnotation = ConverterFactory(5)
        @JvmField val ignoreList = ConverterFactory(8)
        @JvmField val ignoreCommand = ConverterFactory(9)
        @JvmField val ignoreView = ConverterFactory(10)
        @JvmField val childIterator = ConverterFactory(11)
        @JvmField val emptyListForContext = ConverterFactory(12)
        @JvmField val formatEntry = ConverterFactory(13)
        @JvmField val lifecycleParent = ConverterFactory(14)
        @JvmField val lifecycleOwnerTag = ConverterFactory(15)
        @JvmField val viewModelParent = ConverterFactory(16)
        @JvmField val viewModelStoreOwnerTag = ConverterFactory(17)
        @JvmField val savedStateParent = ConverterFactory(18)
        @JvmField val savedStateRegistryOwnerTag = ConverterFactory(19)
        @JvmField val passThrough = ConverterFactory(20)
        @JvmField val setInverseFlag = ConverterFactory(21)
        @JvmField val isNull = ConverterFactory(22)
        @JvmField val keepLine = ConverterFactory(23)
        @JvmField val castElement = ConverterFactory(24)
        @JvmField val castOtherElement = ConverterFactory(25)
        @JvmField val identity = ConverterFactory(26)
        @JvmField val mapEntry = ConverterFactory(28)
    }
}
