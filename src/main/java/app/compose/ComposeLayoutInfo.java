package app.compose;

/**
 * A node of the composition as the screen scanner sees it: an embedded Android view
 * (AndroidViewInfo), a layout node (LayoutNodeInfo) or a subcomposition (SubcompositionInfo).
 */
public abstract class ComposeLayoutInfo {
}
