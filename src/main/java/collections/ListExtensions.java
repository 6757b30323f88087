// Hands on to kotlin.collections.CollectionsKt.getOrNull.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListExtensions {
    private ListExtensions() {
    }

    /**
     * The index comes first here; an index below zero or past the end returns null, not an
     * exception.
     */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
