// Hands on to javax.inject.Provider.
package im;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T> {
}
