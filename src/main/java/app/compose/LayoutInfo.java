/*
 * Base type for layout tree nodes; each subclass supplies its children as a Sequence.
 */
package app.compose;

import kotlin.sequences.Sequence;

public abstract class LayoutInfo {
    public abstract Sequence children();
}
