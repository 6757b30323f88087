// A kotlin.Lazy (hands on to kotlin's lazy(mode) { }).
package base;

import kotlin.Lazy;

/**
 * Each call goes to the wrapped Lazy, so that Lazy decides when and on which thread the value is
 * computed.
 */
public final class LazyHolder implements Lazy {
    public final Lazy lazy;

    public LazyHolder(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
