/*
 * Keeps one kotlin Lazy whose value comes from a LazyInitializer bound to this holder.
 */
package app.lazy;

import kotlin.Lazy;
import app.support.LazyInitializer;
import util.Paths;

public final class LazyHolder {

    public final Lazy lazyValue;

    public LazyHolder() {
        super();
        this.lazyValue = Paths.lazy(new LazyInitializer(this, 26));
    }
}
