// Hands on to kotlin.collections.CollectionsKt.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns a new list, so adding to it or removing from it leaves the source collection
     * unchanged.
     */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    /**
     * Duplicates collapse into one, and first-seen order is kept.
     */
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /**
     * Throws NoSuchElementException on an empty list.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }
}
