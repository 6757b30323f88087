package app.logging;

import app.provider.ValueProvider;
import remoteconfig.RemoteConfigManager;

/**
 * Provides the remote configuration source (the source of the ConfigHolder).
 */
public final class LogFactory implements ValueProvider<RemoteConfigManager> {
    public static final LogFactory INSTANCE = new LogFactory();

    @Override
    public RemoteConfigManager get() {
        return new RemoteConfigManager();
    }
}
