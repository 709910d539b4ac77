/*
 * Holds a raw map of values and a clock object in public mutable fields; the constructor only
 * presizes the empty HashMap with expectedSize as its initial capacity.
 */
package builders;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects scheduling values per priority and the clock before the settings are built.
 */
public final class ConfigBuilder {
    public Map values;
    public Object clock;

    public ConfigBuilder(int expectedSize) {
        values = new HashMap(expectedSize);
    }
}
