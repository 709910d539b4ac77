/*
 * Runs text composable lambdas against a recording composer and checks what reaches it. Restart
 * lambdas call their composable again with adjusted flag words. Inline content builds one layout
 * node per annotated range and can be replayed from its recorded scope. Link styles are merged
 * according to state flags, and layout-result and configuration callbacks update holders and
 * listener sets. Each test builds its own fakes, except the static call recorder, which must be
 * cleared before indexes into it mean anything.
 */
package app.compose;

import static org.junit.Assert.*;
import android.content.res.Configuration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.converter.c0_2;
import kotlin.Unit;
import m0.k1_2;

/** Text composables' restart calls, inline content, link styles and text-state callbacks. */
@RunWith(RobolectricTestRunner.class)
public class TextComposablesTest {
    /**
     * Wraps one key/value pair in the style type that link-style groups hold, so a merged result
     * can be compared as a plain map.
     */
    private static c0_2 style(String key, Object value) {
        return new c0_2(Map.of(key, value));
    }

    @Test
    public void restartLambdasRecallTheirComposableWithForcedFlags() {
        // textCalls is static and shared by every test, so it is cleared first; otherwise indexes
        // 0 to 2 would not point at the three calls made below.
        j4.b_2.textCalls.clear();
        m0.p_2 composer = new m0.p_2();
        new ContentLambda("hi", null, null, null, 1, true, 3, 1, null, 4, 0).invoke(composer, 0);
        new ContentLambdaWithMap(new b2.e_2("hi"), null, null, null, 1, true, 3, 1, null, null, 6, 2).invoke(composer, 0);
        new ContentLambdaFull(null, new b2.e_2("hi"), null, true, null, null, 3, false, 1, 1, null, null, null, 8, 16, 1)
                .invoke(composer, 0);
        Object[] c = j4.b_2.textCalls.get(0);
        Object[] b = j4.b_2.textCalls.get(1);
        Object[] d = j4.b_2.textCalls.get(2);
        // Each changed value comes back with bit 1 set: 4 becomes 5, 6 becomes 7 and 8 becomes 9.
        // The default masks (0, 2, then 16 and 1) and the composer pass through unchanged.
        assertEquals(Arrays.asList("c", "hi", 5, 0, "b", 7, 2, "d", 9, 16, 1, composer),
                Arrays.asList(c[0], c[1], c[11], c[12], b[0], b[12], b[13], d[0], d[15], d[16], d[17], d[14]));
    }

    @Test
    public void inlineContentComposesOneNodePerRangeAndRestarts() {
        m0.p_2 composer = new m0.p_2();
        composer.a = new m0.e_2() {};
        composer.O = true;
        // The created node is later checked to carry exactly this locals object.
        composer.locals = "locals";
        List<String> texts = new ArrayList<>();
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> block = (text, c, changed) -> {
            texts.add((String) text);
            return Unit.INSTANCE;
        };
        // The ranges 0 to 5 and 6 to 11 cut "hello world" into "hello" and "world", so the end
        // index is exclusive and the space is skipped.
        List<b2.d_2> ranges = Arrays.asList(new b2.d_2(block, 0, 5), new b2.d_2(block, 6, 11));
        b2.e_2 content = new b2.e_2("hello world");
        ContentLayout.ContentLayout(content, ranges, composer, 0);
        assertEquals(Arrays.asList("hello", "world"), texts);
        assertEquals(2, composer.nodes.size());
        u1.i0_2 node = (u1.i0_2) composer.nodes.get(1);
        assertEquals(Arrays.asList(app.interop.e1_2.c, "locals", composer.P, y0.k_2.b),
                Arrays.asList(node.measurePolicy, node.locals, node.keyHash, node.modifier));
        // The recorded scope composes again, reusing the nodes.
        composer.O = false;
        // Rewinding the slot and node indexes lets the replayed scope walk the same positions, so
        // it reuses the two nodes instead of appending new ones.
        composer.slot = 0;
        composer.nodeIndex = 0;
        composer.scopes.get(0).d.invoke(composer, 0);
        assertEquals(Arrays.asList("hello", "world", "hello", "world"), texts);
        assertEquals(2, composer.nodes.size());
    }

    @Test
    public void linkStylesMergeByStateIntoTheRange() {
        // The first style is always applied, and the three state flags (true, false, true) gate
        // the next three. Color 2 is therefore skipped, and color 1 survives alongside underline
        // and bold.
        app.converter.g0_2 styles = new app.converter.g0_2(style("color", 1), style("underline", true), style("color", 2), style("bold", true));
        b2.d_2 range = new b2.d_2(new b2.k_2(styles), 2, 6);
        b2.c_2 builder = new b2.c_2();
        new SemanticsUpdater(new o_2("t"), range, new k1_2(true), new k1_2(false), new k1_2(true)).invoke(new f0.k_2(builder));
        b2.d_2 applied = builder.styles.get(0);
        // The merged style keeps the link's own range, 2 to 6, rather than covering the whole
        // text.
        assertEquals(Arrays.asList(2, 6), Arrays.asList(applied.b, applied.c));
        assertEquals(Map.of("color", 1, "underline", true, "bold", true), ((c0_2) applied.a).a);
    }

    @Test
    public void layoutResultCallbacksStateCheckAndConfiguration() {
        o_2 holder = new o_2("abc");
        List<Object> results = new ArrayList<>();
        kotlin.jvm.functions.Function1<Object, Object> onResult = r -> results.add(r);
        app.converter.f0_2 result = new app.converter.f0_2(new app.converter.e0_2("abc"));
        // Kind 0 stores the layout result in the holder's state and also forwards it to the
        // listener.
        new ViewCallback(holder, onResult, 0).invoke(result);
        assertEquals(Arrays.asList(result, result), Arrays.asList(holder.b.getValue(), results.get(0)));
        assertTrue(new StateCheck(holder, 0).invoke());
        holder.b.setValue(new app.converter.f0_2(new app.converter.e0_2("other")));
        // Once the stored result is replaced by one built for different text, kind 1 reports
        // false.
        assertFalse(new StateCheck(holder, 1).invoke());
        // Kind 1 registers the listener in the holder's set and returns a handle whose a() removes
        // it again.
        m0.o0_2 handle = (m0.o0_2) new ViewCallback(holder, onResult, 1).invoke(new m0.p0_2());
        assertTrue(holder.d.contains(onResult));
        handle.a();
        assertFalse(holder.d.contains(onResult));
        k1_2 state = new k1_2(null);
        // Kind 0 stores the second field of the value it is given.
        new ConfigurationListener(state, 0).invoke(new g0.g_2("a", "b", true));
        assertEquals("b", state.getValue());
        Configuration configuration = new Configuration();
        new ConfigurationListener(state, 2).invoke(configuration);
        // Kind 2 stores a configuration that is equal to the one passed in but is a distinct
        // instance.
        assertTrue(configuration.equals(state.getValue()) && state.getValue() != configuration);
    }
}
