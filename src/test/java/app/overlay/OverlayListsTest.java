/*
 * Covers LantaLioHost used as a collection of weakly held elements, and ObservedList, which
 * reports added and removed views to the static WindowManagerMonitor listeners. The tests check
 * that removal takes the right element and that cleared references are pruned during lookup. They
 * also check that removeAll reports each removed occurrence once and that list iterators begin at
 * the requested index.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.lantalio.LantaLioHost;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayListsTest {

    @Test
    public void weakCollectionRemovesTheElementAskedFor() {
        String a = "a", b = "b", c = "c";
        // The host starts from an empty backing list of references.
        LantaLioHost host = new LantaLioHost(0, new ArrayList<>());
        host.add(a);
        host.add(b);
        host.add(c);
        // Removing the middle element must leave its neighbours on both sides in place.
        assertTrue(host.remove(b));
        assertTrue(host.contains(a));
        assertTrue(host.contains(c));
        assertFalse(host.contains(b));
        assertTrue(host.remove(c));
        assertEquals(1, host.size());
    }

    @Test
    public void weakCollectionFindsTheElementAfterAClearedReference() {
        String live = "live";
        // The first reference is already cleared and sits before the live one, so a lookup has to
        // pass over it.
        ArrayList<Object> refs = new ArrayList<>(Arrays.asList(new WeakReference<>(null), new WeakReference<>(live)));
        LantaLioHost host = new LantaLioHost(0, refs);
        assertTrue(host.contains(live));
        // Looking up live also dropped the cleared reference from the list handed in, leaving one
        // entry.
        assertEquals(1, refs.size());
    }

    @Test
    public void removeAllReportsEachRootOnce() {
        List<String> heard = new ArrayList<>();
        // The listener list is static, so it is emptied before and after to keep other tests'
        // listeners from hearing these events.
        WindowManagerMonitor.listeners.clear();
        WindowManagerMonitor.listeners.add(new ViewAttachListener() {
            public void onViewAttached(View view) { heard.add("attached"); }
            public void onViewDetached(View view) { heard.add("detached"); }
        });
        View root = new View(RuntimeEnvironment.getApplication());
        ObservedList list = new ObservedList(new ArrayList(), new LantaLioHost(9));
        list.add(root);
        // The same root is added twice, and each add is reported as attached.
        list.add(root);
        list.removeAll(List.of(root));
        assertTrue(list.isEmpty());
        // removeAll with one root removes both occurrences and reports a detach for each.
        assertEquals(List.of("attached", "attached", "detached", "detached"), heard);
        WindowManagerMonitor.listeners.clear();
    }

    @Test
    public void listIteratorStartsAtTheGivenIndex() {
        ObservedList list = new ObservedList(new ArrayList(List.of("a", "b", "c")), new LantaLioHost(9));
        ListIterator all = list.listIterator();
        List<Object> seen = new ArrayList<>();
        while (all.hasNext()) {
            seen.add(all.next());
        }
        assertEquals(List.of("a", "b", "c"), seen);
        assertEquals("b", list.listIterator(1).next());
        // An iterator positioned at index 2 steps back to b, the element before that position.
        assertEquals("b", list.listIterator(2).previous());
        assertFalse(new ObservedList(new ArrayList(), new LantaLioHost(9)).listIterator().hasNext());
    }
}
