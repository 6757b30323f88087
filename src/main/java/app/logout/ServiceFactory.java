package app.logout;

import android.content.Context;

import analytics2.AnalyticsTracker;

import app.alarm.NotificationHelper;

import app.events.EventsRepository;

import app.navigation.MainNavigationHandler;

import app.notifications.NotificationsManager;

import app.recording.RecordingController;

import app.storage.DirectoryProvider;

import app.sync.UserEventSync;

import app.user.UserRepository;

import im.a_2;

import ml.b_2;

import sleeptime.Config;

import sleeptime.Preferences;

/**
 * Each provider is cast to the type of LogoutManager's parameter at the same position, so argument
 * order, not field names, decides what is supplied: storageProvider yields the NotificationHelper
 * and databaseProvider the RecordingController.
 */
public final class ServiceFactory implements b_2 {
    public final a_2 settingsProvider;
    public final a_2 configProvider;
    public final a_2 storageProvider;
    public final a_2 sessionProvider;
    public final a_2 contextProvider;
    public final a_2 notifierProvider;
    public final a_2 networkProvider;
    public final a_2 pushProvider;
    public final a_2 analyticsProvider;
    public final a_2 branchProvider;
    public final a_2 databaseProvider;
    public final a_2 workerProvider;

    public ServiceFactory(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6, a_2 provider7, a_2 provider8, a_2 provider9, a_2 provider10, a_2 provider11, a_2 provider12) {
        this.settingsProvider = provider;
        this.configProvider = provider2;
        this.storageProvider = provider3;
        this.sessionProvider = provider4;
        this.contextProvider = provider5;
        this.notifierProvider = provider6;
        this.networkProvider = provider7;
        this.pushProvider = provider8;
        this.analyticsProvider = provider9;
        this.branchProvider = provider10;
        this.databaseProvider = provider11;
        this.workerProvider = provider12;
    }

    @Override
    public final Object get() {
        // Every call resolves all twelve providers again and builds a new LogoutManager; nothing
        // here caches the result, and a provider returning another type fails the cast at this
        // line.
        return new LogoutManager((Preferences) this.settingsProvider.get(), (Config) this.configProvider.get(), (NotificationHelper) this.storageProvider.get(), (NotificationsManager) this.sessionProvider.get(), (Context) this.contextProvider.get(), (DirectoryProvider) this.notifierProvider.get(), (UserRepository) this.networkProvider.get(), (EventsRepository) this.pushProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (MainNavigationHandler) this.branchProvider.get(), (RecordingController) this.databaseProvider.get(), (UserEventSync) this.workerProvider.get());
    }
}
