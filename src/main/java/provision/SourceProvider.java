package provision;

/**
 * A provider of one value in the component graph (a binding another binding is built from).
 */
public interface SourceProvider<T> extends ml.b_2<T> {
}
