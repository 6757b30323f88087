package app.flow;

/**
 * A node of the UI tree the Compose scan walks (PauseActionLambda kinds 7 and 8): its children
 * and owner are read by reflection through app.compose.ReflectionFields.
 */
public interface TreeNode {
}
