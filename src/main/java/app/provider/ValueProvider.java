package app.provider;

/**
 * A provider of one value in the component graph.
 */
public interface ValueProvider<T> extends app.dashboard.Provider<T> {
}
