/*
 * Holds global sampling counters and a reflective field reader that turns a null target, a missing
 * field or a refused access into null.
 */
package util;

/**
 * Counters of the drawable sampling, and field reads that give null where the field is absent.
 */
public final class PerfCounters {
    /** Drawable colour samples and the time they took. */
    public static int sampleCount;
    public static long sampleNanos;

    private PerfCounters() {
    }

    /** The value of the (possibly private) field of that name, or null when it is absent. */
    public static Object readField(Object target, String name) {
        // The field lookup is done by perf.PerfCounters.findField; a null target skips it.
        java.lang.reflect.Field field = target != null ? perf.PerfCounters.findField(target.getClass(), name) : null;
        try {
            // Field.get throws IllegalAccessException for a field it may not read, and that case
            // also returns null.
            return field != null ? field.get(target) : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /** A property read by its field name; null when it is absent. */
    public static Object readProperty(Object target, String name) {
        // The property is read straight from its field; no getter is called.
        return readField(target, name);
    }
}
