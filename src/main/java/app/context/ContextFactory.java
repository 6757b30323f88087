package app.context;

import app.provider.ValueProvider;
import remoteconfig.RemoteConfigManager;

/**
 * Provides the configuration source with its in-app defaults (the app-update status reads it).
 */
public final class ContextFactory implements ValueProvider<RemoteConfigManager> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    @Override
    public RemoteConfigManager get() {
        return new RemoteConfigManager();
    }
}
