package app.dependency;

/**
 * A provider of one value in the component graph.
 */
public interface DependencyProvider<T> extends app.provider.ValueProvider<T> {
}
