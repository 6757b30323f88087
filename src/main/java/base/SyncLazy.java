// A synchronized kotlin.Lazy (hands on to kotlin's lazy { }).
package base;

import kotlin.Lazy;

public final class SyncLazy implements Lazy {
    public final Lazy lazy;

    public SyncLazy(Lazy lazy) {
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
