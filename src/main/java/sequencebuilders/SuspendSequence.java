// Hands on to kotlin.sequences.SequencesKt.iterator: the sequence that sequence { } builds from a suspend block.
package sequencebuilders;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SuspendSequence implements Sequence {
    private final Function2 block;

    // kind tells apart the merged lambda classes this stands for; only the block matters here.
    public SuspendSequence(Function2 block, int kind) {
        this.block = block;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.iterator(this.block);
    }
}
