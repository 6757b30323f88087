// Hands on to kotlin.collections: a is the empty list.
package km;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class s_2 {
    public static final List a = CollectionsKt.emptyList();

    private s_2() {
    }
}
