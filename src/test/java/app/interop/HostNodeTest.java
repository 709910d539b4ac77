/*
 * Tracks how HostNode pins the handle supplied through its locals. E() pins only once the released
 * flag is set, and it moves the pin when the supplied handle changes. y0() unpins and clears the
 * handle. A separate check confirms that the factory builds a new holder on every call.
 */
package app.interop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HostNodeTest {
    @Test
    public void pinsTheProvidedHandleAndReleasesOnReset() {
        HostNode node = new HostNode();
        a0.w_2 first = new a0.w_2();
        node.locals.put(a0.w_2.class, first);
        // Before the released flag is set, E() neither stores nor pins the handle.
        node.E();
        assertNull(node.getHandle());
        assertEquals(0, first.pins);

        node.setReleased(true);
        node.E();
        assertSame(first, node.getHandle());
        assertEquals(1, first.pins);

        a0.w_2 second = new a0.w_2();
        node.locals.put(a0.w_2.class, second);
        // Swapping the supplied handle unpins the old one before pinning the new one, so at most
        // one handle is pinned at a time.
        node.E();
        assertEquals(0, first.pins);
        assertEquals(1, second.pins);

        node.y0();
        assertEquals(0, second.pins);
        assertNull(node.getHandle());
    }

    @Test
    public void factoryMakesAFreshHolderEachCall() {
        // Each call builds a new holder carrying 7, so callers never share mutable state.
        ObjectFactory factory = new ObjectFactory(7);
        IntValueHolder a = (IntValueHolder) factory.invoke();
        IntValueHolder b = (IntValueHolder) factory.invoke();
        assertEquals(7, a.value);
        assertNotSame(a, b);
    }
}
