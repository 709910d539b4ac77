// Stand-in for a Compose static helper bag (list lookup and friends).
package j4;

import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** The list at index key of lists, or null when key is out of range. */
    public static List<?> p(List<?> lists, Object key) {
        int index = (Integer) key;
        return index >= 0 && index < lists.size() ? (List<?>) lists.get(index) : null;
    }

    /** Arguments of each text composable call, in order; the first element names the composable. */
    public static final java.util.List<Object[]> textCalls = new java.util.ArrayList<>();

    /** Throws IllegalStateException with message. */
    public static void G0(String message) {
        throw new IllegalStateException(message);
    }

    /** Text from a String (BasicText). */
    public static void c(String text, y0.Modifier modifier, app.converter.i0_2 style, kotlin.jvm.functions.Function1 onTextLayout,
            int overflow, boolean softWrap, int maxLines, int minLines, f1.w_2 color, m0.l_2 composer, int changed, int defaults) {
        textCalls.add(new Object[] {"c", text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, composer, changed, defaults});
    }

    /** Text from an annotated string with inline content (BasicText). */
    public static void b(b2.e_2 text, y0.Modifier modifier, app.converter.i0_2 style, kotlin.jvm.functions.Function1 onTextLayout,
            int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map inlineContent, f1.w_2 color, m0.l_2 composer,
            int changed, int defaults) {
        textCalls.add(new Object[] {"b", text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, color,
                composer, changed, defaults});
    }

    /** The full text layout. */
    public static void d(y0.Modifier modifier, b2.e_2 text, kotlin.jvm.functions.Function1 onTextLayout, boolean softWrap, java.util.Map inlineContent,
            app.converter.i0_2 style, int maxLines, boolean singleLine, int overflow, int minLines, f2.e_2 fontFamilyResolver, f1.w_2 color,
            kotlin.jvm.functions.Function1 onOverflow, m0.l_2 composer, int changed, int changed1, int defaults) {
        textCalls.add(new Object[] {"d", modifier, text, onTextLayout, softWrap, inlineContent, style, maxLines, singleLine, overflow, minLines,
                fontFamilyResolver, color, onOverflow, composer, changed, changed1, defaults});
    }

    /** Sets a property of the composer's current node to value when it is new or changed. */
    public static void D0(m0.p_2 composer, Object value, kotlin.jvm.functions.Function2 setter) {
        if (composer.O || !java.util.Objects.equals(composer.K(), value)) {
            composer.updateValue(value);
            composer.apply(value, setter);
        }
    }
}
