/*
 * Every get() builds a new UserRepository from five injected providers, plus a YouTube client
 * obtained from a factory.ServiceFactory of kind 10. That client is not injected, so it cannot be
 * swapped through the constructor.
 */
package app.user;

import app.account.SoundRepositoryContract;
import app.coroutines2.SessionStore;
import app.firebase.sessions.RemoteDataSource;
import app.provider.ValueProvider;
import com.google.api.services.youtube.YouTube;
import datetime.DateTimeProvider;
import localization.LocaleProvider;

/**
 * Builds the user repository from the providers of its data sources, given in the order the
 * repository takes them; the help center's source is the YouTube client.
 */
public final class UserManager implements ValueProvider<UserRepository> {
    /**
     * The field names do not match what get() casts them to. This one is cast to
     * SoundRepositoryContract, the local provider to SessionStore and the analytics provider to
     * RemoteDataSource.
     */
    public final javax.inject.Provider remoteDataSourceProvider;
    public final javax.inject.Provider localDataSourceProvider;
    public final javax.inject.Provider analyticsDataSourceProvider;
    public final javax.inject.Provider dateTimeProvider;
    public final javax.inject.Provider localeProvider;

    public UserManager(javax.inject.Provider remoteDataSourceProvider, javax.inject.Provider localDataSourceProvider, javax.inject.Provider analyticsDataSourceProvider, javax.inject.Provider dateTimeProvider, javax.inject.Provider localeProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.analyticsDataSourceProvider = analyticsDataSourceProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public UserRepository get() {
        // The arguments must stay in the repository constructor's order. The sixth comes from a
        // ServiceFactory created on each call, and a wrong binding shows up here as a
        // ClassCastException.
        return new UserRepository((SoundRepositoryContract) remoteDataSourceProvider.get(), (SessionStore) localDataSourceProvider.get(), (RemoteDataSource) analyticsDataSourceProvider.get(),
                (DateTimeProvider) dateTimeProvider.get(), (LocaleProvider) localeProvider.get(), (YouTube) new factory.ServiceFactory(10).get());
    }
}
