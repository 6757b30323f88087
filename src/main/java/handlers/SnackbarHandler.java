package handlers;

/**
 * Marks the activity that shows messages over its screens.
 */
public interface SnackbarHandler {
}
