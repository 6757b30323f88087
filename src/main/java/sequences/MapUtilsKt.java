// Hands on to kotlin.sequences.SequencesKt.asSequence (a sequence over an iterator).
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MapUtilsKt {
    private MapUtilsKt() {
    }

    public static Sequence iteratorAsSequence(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }
}
