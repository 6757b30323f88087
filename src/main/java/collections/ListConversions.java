// Hands on to kotlin.collections.CollectionsKt.toList.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListConversions {
    private ListConversions() {
    }

    /**
     * Copies the elements into a new read-only list; an empty iterable gives an empty list.
     */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
