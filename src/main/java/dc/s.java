package dc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Static list helpers.
 */
public final class s {
    private s() {}

    /** A new list: element first, then the elements of rest. */
    public static <T> List<T> i1(T element, Collection<? extends T> rest) {
        ArrayList<T> result = new ArrayList<>(rest.size() + 1);
        result.add(element);
        result.addAll(rest);
        return result;
    }

    /** A new list: the elements of first, then those of second. */
    public static <T> List<T> h1(Collection<? extends T> first, Collection<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    /** A new list holding the elements of items, in their order. */
    public static <T> List<T> o1(Iterable<? extends T> items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            result.add(item);
        }
        return result;
    }
}
