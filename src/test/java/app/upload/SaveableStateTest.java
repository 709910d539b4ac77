/*
 * Tests ComputationState with a Computer that saves a value as saved: plus the value, and a
 * SpinnerBaseHandler that accepts only strings. Here RequestTask updates an existing state's key
 * and value. A changed key re-registers the state under the new key, while a same-key update keeps
 * the registration and only changes what save returns. SaveItemsFunction, ValidityCheck and
 * ResultComputation then check values against the state's handler.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SaveableStateTest {
    /**
     * Saving prefixes saved: to the value, and the second function returns its input unchanged.
     */
    private final Computer saver = new Computer((scope, value) -> "saved:" + value, value -> value);
    /**
     * Only String values pass this registry's check.
     */
    private final SpinnerBaseHandler registry = new SpinnerBaseHandler(value -> value instanceof String);

    @Test
    public void updateReRegistersOnlyWhenKeyOrHandlerChanges() {
        ComputationState state = new ComputationState(saver, registry, "a", "v1", new Object[0]);
        state.refresh();
        // refresh registers the state, so save lists its saved value under key a.
        assertEquals(Map.of("a", List.of("saved:v1")), registry.save());
        new RequestTask(state, saver, registry, "b", "v2", new Object[0], 0).invoke();
        assertEquals(Map.of("b", List.of("saved:v2")), registry.save());
        // The registration object is kept to compare it after a same-key update.
        Object registration = state.getPending();
        new RequestTask(state, saver, registry, "b", "v3", new Object[0], 0).invoke();
        assertEquals(registration, state.getPending());
        assertEquals(Map.of("b", List.of("saved:v3")), registry.save());
    }

    @Test
    public void itemsAreCheckedAgainstTheRegistry() {
        ComputationState state = new ComputationState(saver, registry, "a", null, new Object[0]);
        // An array of strings comes back as a list of the same items.
        assertEquals(List.of("x", "y"), new SaveItemsFunction().invoke(state, new String[] {"x", "y"}));
        // An empty list yields null.
        assertNull(new SaveItemsFunction().invoke(state, List.of()));
        // A non-string element fails the registry check and throws.
        assertThrows(IllegalArgumentException.class, () -> new SaveItemsFunction().invoke(state, List.of("x", 5)));
        assertFalse(new ValidityCheck(state).invoke(5));
        state.setHandler(null);
        // With the handler removed, every value counts as valid, yet ResultComputation then
        // throws.
        assertTrue(new ValidityCheck(state).invoke(5));
        assertThrows(IllegalArgumentException.class, () -> new ResultComputation(state).invoke());
    }
}
