/*
 * Static home for two timing counters and for reflection helpers. findField walks a class and its
 * superclasses, getFieldValue and setFieldValue build on it, and hierarchyIndex measures how far
 * up that chain a class sits.
 */
package perf;

import java.lang.reflect.Field;

/**
 * Timing counters of the snapshot code, and the reflective field access it shares with the other
 * capture helpers.
 */
public final class PerfCounters {
    /** Text layout passes and the time they took. */
    public static int callCount;
    public static long totalNanos;

    private PerfCounters() {
    }

    /** The field of that name on the class or its superclasses, made accessible; null if absent. */
    public static Field findField(Class<?> cls, String name) {
        // The search goes upward from cls, so a subclass field hides a same-named field higher up.
        // A class whose field cannot be made accessible is passed over as if it had no such field.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException | RuntimeException e) {
                // look further up
            }
        }
        return null;
    }

    /**
     * The value of the (possibly private) field of that name. A missing field throws
     * NoSuchFieldException, so that callers can fall back to another path.
     */
    public static Object getFieldValue(Object target, String name) throws NoSuchFieldException {
        if (target == null) {
            return null;
        }
        Field field = findField(target.getClass(), name);
        if (field == null) {
            throw new NoSuchFieldException(name);
        }
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            // An access failure also gives null, which cannot be told apart from a field that
            // holds null.
            return null;
        }
    }

    /** Writes the (possibly private) field of that name; does nothing when it is absent. */
    public static void setFieldValue(Object target, String name, Object value) {
        Field field = target != null ? findField(target.getClass(), name) : null;
        if (field == null) {
            return;
        }
        try {
            // A value of the wrong type makes Field.set throw IllegalArgumentException, which is
            // not caught here.
            field.set(target, value);
        } catch (IllegalAccessException e) {
            // left unchanged
        }
    }

    /** Position of ancestor in the superclass chain of cls (0 = cls itself), or -1. */
    public static int hierarchyIndex(Class<?> ancestor, Class<?> cls) {
        // Example: with ancestor Object and cls String, String counts 0 and Object 1, so the
        // result is 1. Interfaces never appear in this chain, so they give -1.
        int index = 0;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            if (c == ancestor) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
