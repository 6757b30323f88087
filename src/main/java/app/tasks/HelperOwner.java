package app.tasks;

/**
 * Marks the owner a helper is built for.
 */
public interface HelperOwner {
}
