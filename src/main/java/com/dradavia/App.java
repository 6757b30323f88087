package com.dradavia;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import analytics2.AnalyticsModule;
import analytics2.AnalyticsTracker;
import app.account.AccountViewModel;
import app.injection.AppComponent;
import app.injector.DisenrollmentUserHandler;
import app.injector.SdkHelper;
import app.injector.ServiceInjector;
import app.module.ServiceModule;
import app.notification.BatteryWarningChannel;
import app.notification.CoughSyncChannel;
import app.notification.CoughTrackingServiceChannel;
import app.notification.GeneralChannel;
import app.notification.NotificationChannelInfo;
import app.notification.RemindersChannel;
import app.notification.ReportPdfChannel;
import app.notification.StatisticChannel;
import app.provider.Provider;
import provider.Injector;

/**
 * The application: builds the component graph, through which Android's components (activity,
 * fragments, service, receivers, workers) are injected, and creates the notification channels.
 */
public final class App extends Application implements Provider<Injector> {
    /** Injects each Android component by its class; set by AppComponent.injectApp. */
    public app.provider.AppComponent component;
    public ServiceInjector injector;
    public SdkHelper sdkHelper;
    public AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        analyticsTracker = new AnalyticsTracker(this);
        // Amplitude takes events only once it has a context and its key.
        com.amplitude.api.Amplitude.getInstance().initialize(this, getString(com.coughtracker.R.string.amplitude_api_key));
        ensureComponent();
        createNotificationChannels();
    }

    /**
     * Builds the component once; a receiver may run before onCreate has finished.
     */
    public synchronized void ensureComponent() {
        if (component == null) {
            new AppComponent(new ServiceModule(), new AnalyticsModule(), this).injectApp(this);
        }
    }

    /** The listener of the disable state of the signed-in user (App.DisableUserCoroutine). */
    public AccountViewModel getDisableUserHandler() {
        return (AccountViewModel) sdkHelper;
    }

    /** The listener of the disenrollment state of the signed-in user (App.DisenrollmentUserCoroutine). */
    public DisenrollmentUserHandler getDisenrollmentUserHandler() {
        return (DisenrollmentUserHandler) injector;
    }

    @Override
    public Injector provide() {
        ensureComponent();
        return component;
    }

    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        NotificationChannelInfo[] channels = {
                new CoughTrackingServiceChannel(), new RemindersChannel(), new GeneralChannel(), new StatisticChannel(),
                new CoughSyncChannel(), new BatteryWarningChannel(), new ReportPdfChannel()};
        for (NotificationChannelInfo info : channels) {
            // The tracking service's ongoing notification stays quiet; the others may alert.
            int importance = info instanceof CoughTrackingServiceChannel ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT;
            manager.createNotificationChannel(new NotificationChannel(info.channelId, getString(info.nameResId), importance));
        }
    }
}
