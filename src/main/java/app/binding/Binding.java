package app.binding;

/**
 * A binding of the application component that needs no other binding.
 */
public interface Binding<T> extends app.provider.ValueProvider<T> {
}
