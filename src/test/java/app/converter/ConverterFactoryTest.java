/*
 * Checks the restore lambdas that rebuild values from saved lists, along with helpers that walk a
 * view tree and format map entries. Packed ranges put the first int in the high 32 bits of a long
 * and the second in the low 32 bits.
 */
package app.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.aiy.laced.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConverterFactoryTest {
    @Test
    public void restoresSavedTextValues() {
        // [3, 7] packs to (3 << 32) | 7, so the start sits in the high half and the end in the low
        // half.
        h0_2 range = (h0_2) ConverterFactory.restoreRange.invoke(List.of(3, 7));
        assertEquals((3L << 32) | 7L, range.a);

        long unit = com.google.android.gms.internal.play_billing.c4_2.N(0x100000000L, 14f);
        // The unit is first saved through the saver's compute, so the restore is fed the same
        // saved form that real state would have.
        Object savedUnit = b0_2.s.compute(new app.upload.ComputationState(b0_2.s, null, null, null, new Object[0]), new m2.l_2(unit));
        l2.m_2 indent = (l2.m_2) ConverterFactory.restoreUnitPair.invoke(List.of(savedUnit, false));
        assertEquals(unit, indent.a);
        // When the flag is false, the second field is restored as the constant m2.l_2.c, while the
        // first field returns the original unit.
        assertEquals(m2.l_2.c, indent.b);

        // The instance built with 7 restores a text and a packed range. [1, 4] becomes (1 << 32) |
        // 4.
        g2.f_2 field = (g2.f_2) new ConverterFactory(7).invoke(List.of("hello", List.of(1, 4)));
        assertEquals("hello", field.a.a);
        assertEquals((1L << 32) | 4L, field.b);

        g0_2 styles = (g0_2) ConverterFactory.restoreStyleGroup.invoke(
                java.util.Arrays.asList(Map.of("color", 1), null, false, Map.of()));
        assertEquals(Map.of("color", 1), styles.a.a);
        assertNull(styles.b);
        assertNull(styles.c);
        assertEquals(Map.of(), styles.d.a);
    }

    @Test
    public void walksViewTreeAndFormatsEntries() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        FrameLayout middle = new FrameLayout(context);
        View leaf = new View(context);
        root.addView(middle);
        middle.addView(leaf);
        LifecycleOwner owner = () -> null;
        root.setTag(R.id.view_tree_lifecycle_owner, owner);

        Object found = null;
        // The loop climbs from the leaf until a view carries the tag; here that is the root, two
        // parents up.
        for (Object view = leaf; view != null && found == null; view = ConverterFactory.lifecycleParent.invoke(view)) {
            found = ConverterFactory.lifecycleOwnerTag.invoke(view);
        }
        assertSame(owner, found);
        // The root has no parent, so the lookup returns null, which ends the upward walk.
        assertNull(ConverterFactory.lifecycleParent.invoke(root));

        List<Object> children = new ArrayList<>();
        ((Iterator<?>) ConverterFactory.childIterator.invoke(middle)).forEachRemaining(children::add);
        assertEquals(List.of(leaf), children);
        // A plain View has no children, so the iterator lookup returns null instead of an empty
        // iterator.
        assertNull(ConverterFactory.childIterator.invoke(leaf));

        Map.Entry<Object, Object> entry = Map.entry(new p3.d_2("token"), new byte[] {1, 2});
        // The entry is indented by two spaces and its byte-array value is printed element by
        // element.
        assertEquals("  token = [1, 2]", ConverterFactory.formatEntry.invoke(entry));
    }
}
