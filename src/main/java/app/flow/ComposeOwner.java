package app.flow;

/**
 * The owner type whose private field ReflectionFields reads by reflection. The app builds no
 * Compose UI, so the field is absent and the Compose scan is skipped.
 */
public final class ComposeOwner {
}
