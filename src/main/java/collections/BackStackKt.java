// Hands on to kotlin.collections.CollectionsKt.asSequence.
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class BackStackKt {
    private BackStackKt() {
    }

    /**
     * The returned sequence reads the iterable lazily, only when iterated, so later changes to the
     * iterable show through.
     */
    public static Sequence asSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }
}
