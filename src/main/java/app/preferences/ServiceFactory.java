/*
 * Builds one dependency per call to get, choosing the object by kind. Most kinds wrap the Context
 * taken from source. Others cast source's value to the type they need, kinds 6, 7, 21 and 26 do
 * not read source, and kind 8 returns source's value as it is. Every get builds a new object, so
 * any sharing depends on how this provider is wrapped. Kinds with no case (9, 13, 15, 17,
 * negatives and anything above 30) throw IllegalArgumentException.
 */
package app.preferences;

import android.content.Context;

import com.zalreza.coughdetector.CoughDetector;

import analytics2.AnalyticsTracker;
import app.account.UserSoundRepository;
import app.defaults.DefaultFactories;
import app.network.NetworkStateProvider;
import app.onboarding.ProgressiveOnBoardingStepsUseCase;
import app.rating.ShouldShowRateUsDialogUseCase;
import storage.AppPreferences;
import app.remote.EventsRemoteDataSource;
import app.trigger3.TriggersHolder;
import config.ConfigHolder;
import dao.TriggersDao;
import network.ApiHelper;
import remoteconfig.ConfigSource;
import app.alarm.LocalNotificationScheduler;
import app.monitor.BatteryMonitor;
import app.provider.ValueProvider;
import app.realtime.UserRepositoryHolder;
import app.realtime.UserRepositoryProvider;
import app.recording.RecordingController;
import app.services2.ServiceLocator;
import app.sound.SoundPlayer;
import app.storage.AppDirectories;
import app.user.UserRepository;
import audio.AudioConfig;
import datetime.DateTimeProvider;
import localization.LocaleProvider;
import audio2.AudioMuteController;
import downloader.DownloadManager;

/**
 * One factory class serves the application's bindings that are built from one source: the
 * application context (kinds on appModule) or another provider. kind picks what get() builds.
 */
public final class ServiceFactory implements ValueProvider {
    /**
     * Read again on every get and never stored; depending on kind it supplies a Context, a DAO, an
     * API helper, a config source, preferences or a repository.
     */
    public final javax.inject.Provider source;
    /**
     * Fixed at construction; the source must hold the type that kind's case casts to, or get
     * throws ClassCastException.
     */
    public final int kind;

    public ServiceFactory(javax.inject.Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new AppUpdatePreferences(context());
            // Kinds 1, 2 and 3 share this case, each call returning a separate SyncPreferences.
            case 1:
            case 2:
            case 3:
                return new SyncPreferences(context());
            case 4:
                return new TriggersHolder((TriggersDao) source.get());
            case 5:
                return new UserSoundRepository((ApiHelper) source.get());
            case 6:
                // The base URL comes from DefaultFactories rather than from source.
                return EventsRemoteDataSource.Companion.create(DefaultFactories.eventsBaseUrl());
            case 7:
                return new LocaleProvider();
            case 8:
                // The device repository: the remote source of the user's data.
                return source.get();
            case 10:
                return new ConfigHolder((ConfigSource) source.get());
            case 11:
                return new UserRepositoryHolder((UserRepository) source.get());
            case 12:
                return new UserRepositoryProvider((UserRepository) source.get());
            case 14:
                return new ProgressiveOnBoardingStepsUseCase((AppPreferences) source.get());
            case 16:
                return new ShouldShowRateUsDialogUseCase((UserRepository) source.get());
            case 18:
                return new AnalyticsTracker(context());
            case 19:
                return new BatteryMonitor(context());
            case 20:
                return new ServiceLocator(context());
            case 21:
                return new DateTimeProvider();
            case 22:
                return new NetworkStateProvider(context());
            case 23:
                return new DownloadManager(context());
            case 24:
                return new AudioMuteController(context());
            case 25:
                return new LocalNotificationScheduler(context());
            case 26:
                return new AudioConfig();
            case 27:
                return new AppDirectories(context());
            case 28:
                return new CoughDetector(context());
            case 29:
                return new RecordingController(context());
            case 30:
                return new SoundPlayer(context());
            // Example: kind 9 matches no case and lands here with the message "No binding of kind
            // 9".
            default:
                throw new IllegalArgumentException("No binding of kind " + kind);
        }
    }

    /**
     * Throws ClassCastException if a context kind is paired with a source that yields something
     * other than a Context.
     */
    private Context context() {
        return (Context) source.get();
    }
}
