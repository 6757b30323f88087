// Hands on to kotlin.collections.CollectionsKt.
package km;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class q_2 {
    private q_2() {
    }

    public static boolean n1(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Object u1(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object t1(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List F1(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static ArrayList B1(Collection collection, Iterable elements) {
        return new ArrayList(CollectionsKt.plus(collection, elements));
    }

    // mask: bit 2 = no prefix, bit 4 = no postfix (bits 8 and 16: no limit, default truncation).
    public static String x1(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
