/*
 * Pairs a clock with a map of per-priority values; get looks up a priority without any default.
 */
package scheduling;

import java.util.Map;

import time.TimeSource;

/**
 * Scheduling values per event priority, with the clock they are measured against.
 */
public final class SchedulerSettings {
    public final TimeSource clock;
    public final Map<?, ?> values;

    public SchedulerSettings(TimeSource clock, Map<?, ?> values) {
        this.clock = clock;
        this.values = values;
    }

    /** The value configured for the priority. */
    public Object get(Object priority) {
        // Returns null when the priority has no entry, and also when the map holds null for it.
        return values.get(priority);
    }
}
