package app.dashboard;

/**
 * A provider of one value in the component graph.
 */
public interface Provider<T> extends provision.SourceProvider<T> {
}
