// Hands on to kotlin.collections.CollectionsKt.removeAll / retainAll (filter a collection in place).
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionFilters {
    private CollectionFilters() {
    }

    // removeMatching true drops the elements the predicate accepts, false keeps only those.
    public static boolean filterInPlace(Iterable iterable, Function1 predicate, boolean removeMatching) {
        return removeMatching ? CollectionsKt.removeAll(iterable, predicate) : CollectionsKt.retainAll(iterable, predicate);
    }
}
