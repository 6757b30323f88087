// Hands on to kotlinx.coroutines.Dispatchers: main is Main.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MainDispatcherHolder {
    public static final CoroutineDispatcher main = Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
