// Hands on to kotlin.sequences.SequencesKt.emptySequence: INSTANCE is the empty sequence.
package sequences;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class EmptySequence {
    public static final Sequence INSTANCE = SequencesKt.emptySequence();

    private EmptySequence() {
    }
}
