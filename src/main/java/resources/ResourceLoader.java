package resources;

/**
 * Loads the resources the screen-capture renderer draws with; it keeps no state of its own.
 */
public final class ResourceLoader {
}
