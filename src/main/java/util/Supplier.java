package util;

/**
 * A provider of one value in the component graph.
 */
public interface Supplier<T> extends app.provider.ValueProvider<T> {
}
