// Hands on to kotlin.collections.MapsKt and ArraysKt.
package ym;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

public final class a_2 {
    private a_2() {
    }

    public static Map x1(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static List F1(Object[] array) {
        return ArraysKt.toList(array);
    }
}
