package app.context;

import app.account2.AppConfig;
import app.provider.ValueProvider;

/**
 * Provides the local configuration source (the built-in defaults).
 */
public final class ContextFactory implements ValueProvider<AppConfig> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    @Override
    public AppConfig get() {
        return AppConfig.INSTANCE;
    }
}
