package app.compose;

import sequences.EmptySequence;
import sequences.LazySequence;

/**
 * Leaf node that always has an empty children sequence. The name argument is not kept.
 */
public final class EmptyLayoutInfo extends LayoutInfo {
    public EmptyLayoutInfo(String name) {
        
    }
    
    @Override
    public final LazySequence children() {
        return EmptySequence.INSTANCE;
    }
}
