/*
 * Top-level helpers. Small 1-based ids are turned into names, bit flags or numbers, and names are
 * turned back into ids by scanning enums.EnumOrdinals.values(n) and comparing each candidate's
 * name. The rest are string-building shortcuts and null checks that throw. Most id mappers throw
 * NullPointerException for an id outside their range.
 */
package app.util

import android.view.View
import androidx.datastore.preferences.protobuf.f0_2
import android.util.Log
import java.util.Arrays
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import common.Helpers

fun backgroundModeName(id: Int): String {
    // An unknown id gives the four-letter text "null", not a null reference.
    return when (id) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }
}

/**
 * Id n from 1 to 5 maps to n − 1, e.g. 3 gives 2. Any other id throws.
 */
fun flagValueLong(id: Int): Long {
    return when (id) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        5 -> 4
        else -> throw NullPointerException()
    }
}

fun clipboardFormatId(name: String): Int {
    // Only the name "text/plain" matches, and it returns the first value from values(1). Any other
    // name is compared against every value and ends in NoSuchFieldException.
    for (value in enums.EnumOrdinals.values(1)) {
        // 0 stands for a missing value
        if (value == 0)
            throw NullPointerException()
        if ("text/plain" == name)
            return value
    }
    throw NoSuchFieldException("No such ClipboardContentFormat: " + name)
}

/**
 * Id n from 1 to 29 gives 1 shl (n − 1), e.g. 3 gives 4 and 29 gives 268435456, so each id owns a
 * single bit. Any other id throws.
 */
fun flagValue(id: Int): Int {
    return when (id) {
        1 -> 1 shl 0
        2 -> 1 shl 1
        3 -> 1 shl 2
        4 -> 1 shl 3
        5 -> 1 shl 4
        6 -> 1 shl 5
        7 -> 1 shl 6
        8 -> 1 shl 7
        9 -> 1 shl 8
        10 -> 1 shl 9
        11 -> 1 shl 10
        12 -> 1 shl 11
        13 -> 1 shl 12
        14 -> 1 shl 13
        15 -> 1 shl 14
        16 -> 1 shl 15
        17 -> 1 shl 16
        18 -> 1 shl 17
        19 -> 1 shl 18
        20 -> 1 shl 19
        21 -> 1 shl 20
        22 -> 1 shl 21
        23 -> 1 shl 22
        24 -> 1 shl 23
        25 -> 1 shl 24
        26 -> 1 shl 25
        27 -> 1 shl 26
        28 -> 1 shl 27
        29 -> 1 shl 28
        else -> throw NullPointerException()
    }
}

fun deviceOrientationName(id: Int): String {
    return when (id) {
        1 -> "DeviceOrientation.portraitUp"
        2 -> "DeviceOrientation.portraitDown"
        3 -> "DeviceOrientation.landscapeLeft"
        4 -> "DeviceOrientation.landscapeRight"
        else -> throw NullPointerException()
    }
}

@Throws(NoSuchFieldException::class)
fun hapticFeedbackTypeId(identifier: String?): Int {
    // hapticFeedbackTypeName(1) is null, so a null identifier matches id 1 whenever values(5)
    // contains it. A value outside 1 to 5 makes the name lookup throw mid-scan.
    for (type in enums.EnumOrdinals.values(5)) {
        if (hapticFeedbackTypeName(type) == identifier)
            return type
    }
    throw NoSuchFieldException("No such HapticFeedbackType: $identifier")
}

fun hapticFeedbackTypeName(id: Int): String? {
    return when (id) {
        1 -> null
        2 -> "HapticFeedbackType.lightImpact"
        3 -> "HapticFeedbackType.mediumImpact"
        4 -> "HapticFeedbackType.heavyImpact"
        5 -> "HapticFeedbackType.selectionClick"
        else -> throw NullPointerException()
    }
}

fun parseBackgroundMode(name: String?): Int {
    // "opaque" gives 1 and "transparent" gives 2. Null throws NullPointerException and any other
    // name throws IllegalArgumentException.
    if (name == null)
        throw NullPointerException("Name is null")
    if (name == "opaque")
        return 1
    if (name != "transparent")
        throw IllegalArgumentException(
            "No enum constant io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode." + name
        )
    return 2
}

@Throws(NoSuchFieldException::class)
fun soundTypeId(name: String?): Int {
    // Same scan as the haptic lookup, over values(2). Ids outside 1 to 2 make systemSoundTypeName
    // throw.
    for (type in enums.EnumOrdinals.values(2)) {
        if (systemSoundTypeName(type) == name)
            return type
    }
    throw NoSuchFieldException("No such SoundType: $name")
}

fun systemSoundTypeName(id: Int): String {
    return when (id) {
        1 -> "SystemSoundType.click"
        2 -> "SystemSoundType.alert"
        else -> throw NullPointerException()
    }
}

fun systemUiModeName(id: Int): String {
    return when (id) {
        1 -> "SystemUiMode.leanBack"
        2 -> "SystemUiMode.immersive"
        3 -> "SystemUiMode.immersiveSticky"
        4 -> "SystemUiMode.edgeToEdge"
        else -> throw NullPointerException()
    }
}

/**
 * Never returns normally: the joined text goes to Intrinsics.throwUninitializedProperty, then NullPointerException is thrown.
 */
fun appendAndThrow(builder: StringBuilder, first: String?, second: String?) {
    builder.append(first)
    builder.append(second)
    Intrinsics.throwUninitializedProperty(builder.toString())
    throw NullPointerException()
}

/**
 * Parts are appended in argument order, with number written as decimal text.
 */
fun appendParts(builder: StringBuilder, first: String?, second: String?, number: Int, third: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(number)
    builder.append(third)
}

fun builderOfPair(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun _values(): IntArray {
    return enums.EnumOrdinals.values(9)
}

fun scaleAndShift(value: Float, offset: Float, scale: Float, shift: Float): Float {
    // E.g. value 5, offset 1, scale 2, shift 3 gives (5 − 1) × 2 + 3 = 11.
    return (value - offset) * scale + shift
}

fun hashWithOffset(text: String, offset: Int, factor: Int): Int {
    // Int arithmetic wraps on overflow, so a large hash times factor can come out negative.
    return (text.hashCode() + offset) * factor
}

fun joinWithNumbers(first: String, firstNumber: Int, second: String?, secondNumber: Int): String {
    return StringBuilder(first).append(firstNumber).append(second).append(secondNumber).toString()
}

fun concatThree(first: String?, second: String?, third: String?): String {
    // A null part appears as the text "null" in the result.
    return first + second + third
}

fun concatFour(first: String, second: String?, third: String?, fourth: String?): String {
    return StringBuilder(first).append(second).append(third).append(fourth).toString()
}

fun appendAndBuild(builder: StringBuilder, text: String?, suffix: Char): String {
    builder.append(text)
    builder.append(suffix)
    return builder.toString()
}

fun formatChecked(args: Array<Any?>, count: Int, format: String, message: String?): String {
    // Only the first count arguments are used. A count larger than the array pads with nulls, and
    // a negative count throws before formatting.
    val result = String.format(format, *Arrays.copyOf(args, count))
    Intrinsics.checkNotNullExpressionValue(result, message)
    return result
}

fun builderOfSingle(text: String?): StringBuilder {
    return StringBuilder().append(text)
}

fun builderWithNumber(prefix: String, number: Int, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(number).append(suffix)
}

fun checkedEmptyBuilder(value: String?, message: String?): StringBuilder {
    // The check runs first, so a null value throws and no builder is returned.
    Intrinsics.checkNotNullExpressionValue(value, message)
    return StringBuilder()
}

fun builderOfTriple(first: String, second: String?, third: String?): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun noOp() {}

fun checkParameterNotNull(value: Int, parameterName: String?) {
    // 0 stands for a missing value
    if (value == 0) {
        // The caller is found by walking the current thread's stack. If no frame belongs to
        // className, the first loop runs past the array and throws ArrayIndexOutOfBoundsException.
        val stackTrace = Thread.currentThread().stackTrace
        val className = "app.util.UtilsKt"
        var index = 0
        // skip to the frames of this file's class, then past them to its caller
        while (stackTrace[index].className != className) index++
        while (stackTrace[index].className == className) index++
        val element = stackTrace[index]
        val message = "Parameter specified as non-null is null: method " + element.className + "." +
            element.methodName + ", parameter " + parameterName
        val exception = NullPointerException(message)
        // The exception is handed to sanitizeStackTrace before it is thrown.
        Helpers.sanitizeStackTrace(className, exception)
        throw exception
    }
}

fun putEntries(
    firstValue: Int,
    map: HashMap<Any?, Any?>,
    firstKey: String?,
    secondValue: Int,
    secondKey: String?,
    thirdValue: Int,
    thirdKey: String?,
    fourthValue: Int,
    fourthKey: String?
) {
    // Keys are written in order, so a repeated key keeps the later value, e.g. firstKey equal to
    // thirdKey leaves thirdValue.
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
    map.put(thirdKey, thirdValue)
    map.put(fourthKey, fourthValue)
}

// Only null is accepted; any view fails.
fun failIfViewPresent(view: View?) {
    if (view != null)
        throw ClassCastException()
}

// Only null is accepted; any value fails.
fun failIfValuePresent(value: f0_2?) {
    if (value != null)
        throw ClassCastException()
}

fun logWithNumber(prefix: String, number: Int, tag: String?) {
    // E.g. prefix "count=", number 3 logs "count=3" at debug level under tag.
    Log.d(tag, StringBuilder(prefix).append(number).toString())
}
