// Hands on to kotlin.collections.MapsKt.hashMapOf (a HashMap from key-value pairs).
package maps;

import java.util.HashMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtilsKt {
    private MapUtilsKt() {
    }

    public static HashMap hashMapOf(Pair... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
