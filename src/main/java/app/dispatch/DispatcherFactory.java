package app.dispatch;

import app.coroutines2.SessionStore;
import app.provider.ValueProvider;

/**
 * Provides the user's local session store (the repository's local data source).
 */
public final class DispatcherFactory implements ValueProvider<SessionStore> {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();

    @Override
    public SessionStore get() {
        return new SessionStore();
    }
}
