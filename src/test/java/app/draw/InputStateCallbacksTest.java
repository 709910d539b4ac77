/*
 * Checks state callbacks from input handling. These cover sheet settling, moving saveable keys
 * between saved and live maps, drag-and-drop start and hit tests, focus-search steps, and grouping
 * values by key. Several kinds return disposable handles, and calling a() on them must undo what
 * the callback registered.
 */
package app.draw;

import static org.junit.Assert.*;
import android.view.DragEvent;
import java.util.*;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import b1.e_2;
import u1.w1_2;

/** Sheet settle, saveable-key registry, drag and drop, focus search and grouping. */
@RunWith(RobolectricTestRunner.class)
public class InputStateCallbacksTest {
    private static b1.b_2 dragAt(float x, float y) {
        // Wraps a drag-started event at (x, y) that DragEvent.obtain builds with no data or
        // description.
        return new b1.b_2(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, x, y, 0f, 0f, 0, null, null, null, null, null, false));
    }

    @Test
    public void sheetSettleLaunchDismissesOnceHidden() {
        app.sheet.l1_2 sheet = new app.sheet.l1_2();
        List<Object> dismissed = new ArrayList<>();
        MultiLambda settle = new MultiLambda(new yc.x_2() {}, sheet, (kotlin.jvm.functions.Function0<Object>) () -> dismissed.add(1), 5);
        // A value of -200 leaves the dismiss callback uncalled.
        settle.invoke(-200f);
        assertEquals(0, dismissed.size());
        settle.invoke(300f);
        // A value of 300 calls dismiss exactly once.
        assertEquals(1, dismissed.size());
    }

    @Test
    public void saveableKeyMovesIntoLiveEntriesAndRejectsDuplicates() {
        v0.i_2 registry = new v0.i_2();
        registry.a.put("k", "saved");
        v0.g_2 entry = new v0.g_2("state");
        // Kind 6 removes the saved value for the key and registers the live entry under the same
        // key.
        m0.o0_2 handle = (m0.o0_2) new MultiLambda(registry, "k", entry, 6).invoke((Object) new m0.p0_2());
        assertEquals(Map.of(), registry.a);
        assertSame(entry, registry.b.get("k"));
        try {
            // Registering a second entry under a live key throws and leaves the first entry in
            // place.
            new MultiLambda(registry, "k", new v0.g_2("other"), 6).invoke((Object) new m0.p0_2());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Key k was used multiple times ", e.getMessage());
        }
        assertSame(entry, registry.b.get("k"));
        // Disposing writes the entry's current value back into the saved map and empties the live
        // map.
        handle.a();
        assertEquals(Map.of("k", "state"), registry.a);
        assertTrue(registry.b.isEmpty());
    }

    @Test
    public void dragAndDropStartAndFirstHit() {
        v1.c0_2 host = new v1.c0_2();
        e_2 root = new e_2(host, 0, 0, 100, 100);
        e_2 first = new e_2(host, 0, 0, 50, 50);
        e_2 second = new e_2(host, 0, 0, 50, 50);
        b1.d_2 target = new b1.d_2() {};
        // This static hook makes every node report the same target, so acceptance does not depend
        // on the event.
        v1.a0_2.M = event -> target;
        Ref.BooleanRef accepted = new Ref.BooleanRef();
        MultiLambda start = new MultiLambda(dragAt(10, 10), root, accepted, 7);
        // Kind 7 keeps traversal going at every node, marks the drag as accepted and attaches the
        // target to the first node. It registers the nodes with the host's manager in visiting
        // order.
        assertEquals(w1_2.ContinueTraversal, start.invoke(first));
        assertEquals(w1_2.ContinueTraversal, start.invoke(second));
        assertTrue(accepted.element && first.N == target);
        assertEquals(Arrays.asList(first, second), new ArrayList<>(host.dragAndDropManager.b));
        // Both nodes contain the point; traversal stops at the first.
        Ref.ObjectRef<Object> hit = new Ref.ObjectRef<>();
        // Kind 8 stops at the first node whose bounds contain (20, 20) and stores that node in
        // hit.
        assertEquals(w1_2.CancelTraversal, new MultiLambda(hit, root, dragAt(20, 20), 8).invoke(first));
        assertSame(first, hit.element);
    }

    @Test
    public void focusSearchStepAndGrouping() {
        d1.o_2 start = new d1.o_2();
        d1.o_2 root = new d1.o_2();
        d1.o_2 other = new d1.o_2();
        kotlin.jvm.functions.Function1<Object, Object> visitor = node -> node == other;
        MultiLambda step = new MultiLambda(start, new androidx.compose.ui.focus.a_2(root), visitor, 9);
        // At the start node the step answers false without calling the visitor. At any other
        // non-root node it returns the visitor's result.
        assertEquals(false, step.invoke(start));
        assertEquals(true, step.invoke(other));
        try {
            // Reaching the root is treated as an error, not as a normal result.
            step.invoke(root);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Focus search landed at the root.", e.getMessage());
        }
        HashMap<Object, Object> groups = new HashMap<>();
        Map<Object, Object> byKey = Map.of("x", Arrays.asList(1, 2));
        h8.s collector = new h8.s();
        collector.b.add("stale");
        new MultiLambda(groups, new e9.g_2(byKey, 9), collector, 11).invoke(new e9.f_2(true, "x"));
        new MultiLambda(groups, new e9.g_2(null, 9), collector, 11).invoke(new e9.f_2(true, "y"));
        new MultiLambda(groups, new e9.g_2(byKey, 9), collector, 11).invoke(new e9.f_2(false, "z"));
        // A true flag with a key present appends 9 to a copy of that key's list. A null map yields
        // an empty list, and a false flag adds nothing for its key.
        assertEquals(Map.of("x", Arrays.asList(1, 2, 9), "y", Arrays.asList()), groups);
    }
}
