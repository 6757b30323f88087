package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers, handed on to Kotlin's collection functions. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The first count elements of the list (all of them when it is shorter). */
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }
}
