/*
 * Leaf layout node that ignores its name argument and reports no children, returning the shared
 * EmptySequence instance.
 */
package app.compose;

import sequences.EmptySequence;
import kotlin.sequences.Sequence;

public final class EmptyLayoutInfo extends LayoutInfo {
    public EmptyLayoutInfo(String name) {
        
    }
    
    @Override
    public final Sequence children() {
        return EmptySequence.INSTANCE;
    }
}
