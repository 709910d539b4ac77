/*
 * Checks UtilsKt helpers that turn names into int codes, and a non-null parameter check whose
 * message names the method that called it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UtilsConversionTest {
    @Test
    public void convertsNamesAndIdsOfIntCodedValues() throws Exception {
        // The name is given with its type prefix, and null maps to id 1.
        assertEquals(3, UtilsKt.hapticFeedbackTypeId("HapticFeedbackType.mediumImpact"));
        assertEquals(1, UtilsKt.hapticFeedbackTypeId(null));
        assertEquals(2, UtilsKt.soundTypeId("SystemSoundType.alert"));
        assertEquals(1, UtilsKt.clipboardFormatId("text/plain"));
        assertEquals(9, UtilsKt._values().length);
        // Passing 29 gives 1 shifted left by 28, a bit position one lower than the argument.
        assertEquals(1 << 28, UtilsKt.flagValue(29));
        assertEquals(2, UtilsKt.parseBackgroundMode("transparent"));
        // An unknown sound name surfaces as NoSuchFieldException.
        assertThrows(NoSuchFieldException.class, () -> UtilsKt.soundTypeId("SystemSoundType.beep"));
    }

    @Test
    public void missingParameterNamesTheCallingMethod() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> UtilsKt.checkParameterNotNull(0, "view"));
        // The assertions below require the helper to leave no frame of its own on top of the
        // trace, so the top frame is the test's lambda.
        StackTraceElement caller = e.getStackTrace()[0];
        assertEquals("Parameter specified as non-null is null: method " + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter view", e.getMessage());
        assertEquals(UtilsConversionTest.class.getName(), caller.getClassName());
        // With 5 instead of 0 the call returns normally.
        UtilsKt.checkParameterNotNull(5, "view");
    }
}
