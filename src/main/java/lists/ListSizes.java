// Hands on to kotlin.collections.CollectionsKt.collectionSizeOrDefault (size, or 10 when not a collection).
package lists;

import kotlin.collections.CollectionsKt;

public final class ListSizes {
    private ListSizes() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
