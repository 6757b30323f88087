package app.flow;

/**
 * The layout-node type whose children ReflectionFields reads by reflection. The app builds no
 * Compose UI, so no node is of this type and its private field is absent: ReflectionFields then
 * fails to build and the Compose scan is skipped.
 */
public final class ComposeData {
}
