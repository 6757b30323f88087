package app.model;

import app.provider.ValueProvider;
import notifications.UserSoundsStore;

/**
 * Provides the remote store of the user's notification settings and messaging token (the data
 * source of NotificationsManager).
 */
public final class CacheFactory implements ValueProvider<UserSoundsStore> {
    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public UserSoundsStore get() {
        return new UserSoundsStore();
    }
}
