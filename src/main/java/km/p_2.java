// Hands on to kotlin.collections.CollectionsKt.
package km;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /**
     * Adds into collection in place and returns true only if it changed, so adding [2] to the set
     * {2} returns false.
     */
    public static boolean j1(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
