package app.node;

import layout.Coordinates;
import s0.Offset;

/**
 * The placed coordinates of the node that provides the modifier locals a consumer reads.
 */
public interface ModifierLocalProvider extends Coordinates {
    /**
     * A position local to the node, in the root's coordinates.
     */
    Offset localToRoot(Offset local);
}
