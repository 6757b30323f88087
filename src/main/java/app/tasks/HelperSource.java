package app.tasks;

/**
 * Marks the source a helper is built for.
 */
public interface HelperSource {
}
