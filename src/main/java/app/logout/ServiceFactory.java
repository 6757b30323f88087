/*
 * Injection factory that builds a new LogoutManager on each get() from twelve providers. Field
 * names do not describe what the providers supply. The wiring is purely positional: the provider
 * in slot k feeds constructor argument k and is cast to that argument's type.
 */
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

import javax.inject.Provider;

import ml.b_2;

import sleeptime.Config;

import sleeptime.Preferences;

public final class ServiceFactory implements b_2 {
    public final Provider settingsProvider;
    public final Provider configProvider;
    public final Provider storageProvider;
    public final Provider sessionProvider;
    public final Provider contextProvider;
    public final Provider notifierProvider;
    public final Provider networkProvider;
    public final Provider pushProvider;
    public final Provider analyticsProvider;
    public final Provider branchProvider;
    public final Provider databaseProvider;
    public final Provider workerProvider;

    /**
     * Arguments are stored in order, so callers must pass providers in exactly the sequence that
     * get() casts them. For example, slot 3 must yield a NotificationHelper and slot 7 a
     * UserRepository.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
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
        // Each call asks every provider once and builds a new manager, so no instance is cached
        // here. A provider that returns the wrong type throws ClassCastException at its cast. The
        // casts run left to right, so the providers are asked in argument order.
        return new LogoutManager((Preferences) this.settingsProvider.get(), (Config) this.configProvider.get(), (NotificationHelper) this.storageProvider.get(), (NotificationsManager) this.sessionProvider.get(), (Context) this.contextProvider.get(), (DirectoryProvider) this.notifierProvider.get(), (UserRepository) this.networkProvider.get(), (EventsRepository) this.pushProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (MainNavigationHandler) this.branchProvider.get(), (RecordingController) this.databaseProvider.get(), (UserEventSync) this.workerProvider.get());
    }
}
