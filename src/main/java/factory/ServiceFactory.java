/*
 * A provider whose get() returns a different object for each kind value fixed at construction.
 * Kinds 0 to 13 map to injector factories, stores, repositories, a coroutine scope, a YouTube
 * client and a view model. Any other kind falls back to a new ConfigStore. Every case except kind
 * 2 creates a fresh instance on each call, while kind 2 returns the shared AppConfig.INSTANCE.
 */
package factory;

import app.account2.AppConfig;

import app.coroutines2.SessionStore;

import app.firebase.sessions.SessionRepository;

import app.belvavex.SoundTriggerRepository;

import com.google.api.services.youtube.YouTube;

import concurrency.CoroutineHelper;

import configstore.ConfigStore;

import eventstore.EventsStore;

import helper.SessionHelper;

import kotlinx.coroutines.CompletableJob;

import injection.MembersInjectorFactory;

import ml.b_2;


import notifications.UserSoundsStore;

import remoteconfig.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class ServiceFactory implements b_2 {
    public final int kind;

    public ServiceFactory(int i) {
        kind = i;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 1 both build a MembersInjectorFactory but pass 1 and 2 as its argument.
        switch (this.kind) {
            case 0:
                return new MembersInjectorFactory(1);
            case 1:
                return new MembersInjectorFactory(2);
            case 2:
                return AppConfig.INSTANCE;
            case 3:
                return new SessionStore();
            case 4:
                return new SessionRepository();
            case 5:
                return new RemoteConfigManager();
            case 6:
                return new SessionHelper();
            case 7:
                return new UserSoundsStore();
            case 8:
                return new SoundTriggerRepository();
            case 9:
                {
                    CompletableJob job = CoroutineHelper.createJob();
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The scope's context combines the new job with the main dispatcher, so
                    // launched work runs on the main thread and cancelling that job cancels the
                    // scope's children.
                    return CoroutineHelper.createScope(job.plus(Dispatchers.getMain()));
                }
            case 10:
                YouTube.Builder builder = new YouTube.Builder(new com.google.api.client.http.javanet.NetHttpTransport(),
                    new com.google.api.client.json.gson.GsonFactory(), null)
                    .setApplicationName("CoughTracker");
                // A run's server setting stands in for the API's host.
                String server = app.defaults.DefaultFactories.server();
                // With no server setting, the builder keeps the client library's default root URL.
                // With one, a slash is appended, so a setting ending in "host" gives a root URL
                // ending in "host/".
                if (server != null) {
                    builder.setRootUrl(server + "/");
                }
                YouTube build = builder.build();
                // Asserts that build() returned non-null and throws NullPointerException with this
                // expression text if it did not.
                Intrinsics.checkNotNullExpressionValue(build, "Builder(NetHttpTransport…er\")\n            .build()");
                return build;
            case 11:
                return new app.lazy.LazyHolder();
            case 12:
                return new app.report.export.ReportViewModel();
            case 13:
                return new EventsStore();
            // Covers 14 and every other value, negatives included.
            default:
                return new ConfigStore();
        }
    }
}
