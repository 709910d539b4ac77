package dc;

import java.util.Collection;

/**
 * Static collection helpers.
 */
public final class q_2 {
    private q_2() {}

    /** Adds every element of source to destination and returns destination. */
    public static <T, C extends Collection<? super T>> C P0(Iterable<? extends T> source, C destination) {
        for (T element : source) {
            destination.add(element);
        }
        return destination;
    }
}
