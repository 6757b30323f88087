package app.result;

/**
 * The outcome of a data call: ResourceSuccess with its data or ResourceError with the failure.
 */
public abstract sealed class Resource<T> permits ResourceSuccess, ResourceError {
}
