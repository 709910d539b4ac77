// Stand-in for the Compose runtime composer (ComposerImpl): groups, slots, nodes and restart scopes.
package m0;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class p_2 implements l_2 {
    /** Value of a slot not written yet. */
    public static final Object EMPTY = new Object();

    /** The applier. */
    public Object a;
    /** Compound key hash of the current group. */
    public int P;
    /** Inserting: the composition is new, so slots and nodes are created. */
    public boolean O;
    /** Whether a caller whose inputs did not change may skip its group. */
    public boolean skipping;
    /** The current composition locals. */
    public Object locals;

    public final List<Object> slots = new ArrayList<>();
    /** Index of the next slot to read. */
    public int slot;
    public final List<Object> nodes = new ArrayList<>();
    /** Index of the next existing node to reuse. */
    public int nodeIndex;
    /** The node being set up between Y() and r(). */
    public Object node;
    public final List<Integer> groupKeys = new ArrayList<>();
    public final List<t1_2> scopes = new ArrayList<>();
    public int skippedGroups;

    /** Starts a restart group. */
    public void W(int key) {
        groupKeys.add(key);
        P = Integer.rotateLeft(P, 3) ^ key;
    }

    /** Ends the restart group; its scope receives the block that recomposes it. */
    public t1_2 t() {
        t1_2 scope = new t1_2();
        scopes.add(scope);
        return scope;
    }

    private Object nextSlot() {
        if (slot < slots.size()) {
            return slots.get(slot++);
        }
        slots.add(EMPTY);
        slot++;
        return EMPTY;
    }

    /** True, and the slot updated, when value differs from the one stored last time. */
    public boolean g(Object value) {
        Object previous = nextSlot();
        if (!Objects.equals(previous, value)) {
            slots.set(slot - 1, value);
            return true;
        }
        return false;
    }

    public boolean i(Object value) {
        return g(value);
    }

    public boolean A() {
        return skipping && !O;
    }

    /** Skips to the end of the current group. */
    public void P() {
        skippedGroups++;
    }

    public Object n() {
        return locals;
    }

    /** The remembered value of the next slot. */
    public Object K() {
        return nextSlot();
    }

    /** Stores value as the remembered value just read by K(), or as a new slot while inserting. */
    public void updateValue(Object value) {
        if (O) {
            nextSlot();
        }
        slots.set(slot - 1, value);
    }

    /** Starts a reusable node. */
    public void Y() {
        node = null;
    }

    /** Creates the node from factory. */
    public void m(Object factory) {
        node = ((Function0<?>) factory).invoke();
        nodes.add(node);
    }

    /** Reuses the next existing node. */
    public void h0() {
        node = nodes.get(nodeIndex++);
    }

    /** Applies block to the current node with value. */
    public void apply(Object value, Function2 block) {
        block.invoke(node, value);
    }

    /** Ends the node. */
    public void r(boolean reusable) {
        node = null;
    }
}
