// Hands on to kotlin.collections.CollectionsKt.
package km;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    /**
     * Neither input changes: [1, 2] plus [2, 3] gives a new list [1, 2, 2, 3], with duplicates
     * kept.
     */
    public static ArrayList B1(Collection collection, Iterable elements) {
        return new ArrayList(CollectionsKt.plus(collection, elements));
    }
}
