package app.node;

/**
 * A modifier node that takes part in reading modifier locals.
 */
public interface ModifierLocalNode {
}
