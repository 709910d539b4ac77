/*
 * Four savers that turn text values into lists, maps or strings that saved state can hold, each
 * paired with its restore function.
 */
package app.converter

import app.upload.Computer

/** Savers of text values: s for text units, i for span styles, a for texts, p for ranges. */
object b0_2 {
    @JvmField
    val s: Computer = y_2({ _, value ->
        val packed = (value as m2.l_2).a
        // The unspecified unit is stored as a bare false.
        if (packed == m2.l_2.c) false
        else listOf(java.lang.Float.intBitsToFloat(packed.toInt()), m2.m_2(packed and -0x100000000L))
    }, ConverterFactory.restoreUnitValue)

    @JvmField
    val i: Computer = Computer({ _, value -> HashMap((value as c0_2).a) }, { c0_2(it as Map<String, Any?>) })

    @JvmField
    val a: Computer = Computer({ _, value -> (value as e_2).a }, { e_2(it as String) })

    @JvmField
    val p: Computer = Computer({ _, value ->
        val packed = (value as h0_2).a
        // The shift gives the start and toInt keeps the low 32 bits as the end, so a packed
        // 0x0000000300000007 saves as [3, 7].
        listOf((packed shr 32).toInt(), packed.toInt())
    }, ConverterFactory.restoreRange)
}
