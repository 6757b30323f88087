package app.data;

/**
 * The source the screen-capture engine reads session data from; it keeps no state of its own.
 */
public final class DataSource {
}
