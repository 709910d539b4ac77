// Stand-in for the dispose handle of a saveable-state entry: saves its state and unregisters the key.
package v0;

public class h_2 implements m0.o0_2 {
    public final g_2 entry;
    public final i_2 registry;
    public final Object key;

    public h_2(g_2 entry, i_2 registry, Object key) {
        this.entry = entry;
        this.registry = registry;
        this.key = key;
    }

    @Override
    public void a() {
        registry.a.put(key, entry.state);
        registry.b.remove(key);
    }
}
