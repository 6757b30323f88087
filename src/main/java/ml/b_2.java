package ml;

/**
 * A provider that builds its value from other providers (a factory binding).
 */
public interface b_2<T> extends im.a_2<T> {
}
