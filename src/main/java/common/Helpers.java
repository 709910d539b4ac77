/*
 * Static helpers with no shared state: a reflective class lookup, an add that skips null, two view
 * tag and id checks, rect scaling, int packing and stack trace trimming.
 */
package common;

/**
 * Small static helpers shared by many classes: class lookup by name, view checks and number
 * packing.
 */
public final class Helpers {
    private Helpers() {}

    /** The class of that name, or null when it is not on the class path. */
    public static Class classOrNull(String className) {
        try {
            // Class.forName also initializes the class, so a failing static initializer or a
            // linkage error lands in the catch too and gives null.
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Adds element to list unless it is null. */
    public static void addIfNotNull(Object element, java.util.ArrayList list) {
        if (element != null) {
            list.add(element);
        }
    }

    /** True while the view, no longer VISIBLE, still runs its disappearing layout transition. */
    public static boolean isRunningVisibilityAnimation(android.view.View view) {
        // Boolean.TRUE.equals treats a missing tag (null) or any non-Boolean tag as false.
        return Boolean.TRUE.equals(view.getTag(com.aiy.laced.R.id.sl_tag_running_visibility_animation));
    }

    /** True for the library's own reference and observer views, which snapshots leave out. */
    public static boolean isLibraryView(android.view.View view) {
        int id = view.getId();
        return id == com.aiy.laced.R.id.sl_reference_view || id == com.aiy.laced.R.id.sl_observer_view;
    }

    /** Scales the rect's four edges in place, rounding each to the nearest int. */
    public static void scaleRect(android.graphics.Rect rect, float scaleX, float scaleY) {
        // rint rounds half to even: left 5 at scale 0.5 gives 2.5 and becomes 2, while 7 gives 3.5
        // and becomes 4.
        rect.left = (int) Math.rint(rect.left * scaleX);
        rect.top = (int) Math.rint(rect.top * scaleY);
        rect.right = (int) Math.rint(rect.right * scaleX);
        rect.bottom = (int) Math.rint(rect.bottom * scaleY);
    }

    /** Packs two ints into one long: start in the high half, end in the low half. */
    public static long packInts(int start, int end) {
        // Masking end stops sign extension: packInts(1, -1) gives 0x00000001FFFFFFFF, while an
        // unmasked -1 would set all 64 bits.
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    /** Drops the stack frames up to and including the last frame of the named class. */
    public static Throwable sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // With no matching frame, last stays -1 and the whole trace is kept; the throwable is
        // changed in place and then returned.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
