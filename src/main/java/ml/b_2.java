package ml;

import javax.inject.Provider;

/**
 * A provider that builds its value from other providers (a factory binding).
 */
public interface b_2<T> extends Provider<T> {
}
