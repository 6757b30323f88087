// Hands on to kotlin.collections.CollectionsKt.
package km;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    /**
     * Returns the number of elements; an empty iterable gives 0.
     */
    public static int d1(Iterable iterable) {
        return CollectionsKt.count(iterable);
    }
}
