package layout;

/**
 * Where a placed layout node sits: whether it is still attached to the tree, and its size packed
 * as width (high 32 bits) and height (low 32 bits).
 */
public interface Coordinates {
    boolean isAttached();

    long size();
}
