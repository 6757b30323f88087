package ui;

/**
 * Marks the host a helper is built for.
 */
public interface HelperHost {
}
