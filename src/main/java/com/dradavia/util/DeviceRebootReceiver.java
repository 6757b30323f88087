/*
 * Restores background recording and bedtime notifications from saved preferences once the device
 * has finished booting. onReceive first injects the three public fields through the application
 * object, which must implement Provider. Recording restarts only when both the restart flag and
 * background tracking are set. Two notifications are rescheduled only when bed time is enabled.
 * Any other broadcast action is ignored after injection.
 */
package com.dradavia.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.recording.RecordingController;

import app.preferences.SyncPreferences;

import app.injection.Paths;

import app.alarm.NotificationHelper;

import sleeptime.PreferenceSleepTime;
import sleeptime.Preferences;

import app.alarm.LocalNotificationScheduler;

import app.display.Checks;

import app.provider.Provider;

public final class DeviceRebootReceiver extends BroadcastReceiver {
    public RecordingController recordingServiceRunner;
    public Preferences sp;

    public NotificationHelper notificationManager;

    /**
     * Throws NullPointerException on a null context, and RuntimeException naming both classes when
     * the application object does not implement Provider. Otherwise Paths.inject fills the fields
     * from it. The intent argument is not read.
     */
    public final void injectDependencies(Context context, Intent intent) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        Application applicationContext = (Application) context.getApplicationContext();
        if (!(applicationContext instanceof Provider)) {
            throw new RuntimeException(String.format("%s does not implement %s", applicationContext.getClass().getCanonicalName(), Provider.class.getCanonicalName()));
        }
        Paths.inject(this, (Provider) applicationContext);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        injectDependencies(context, intent);
        // The action is compared in a null-safe way, so a null intent or a missing action counts
        // as a non-boot broadcast.
        if (Checks.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")) {
            Preferences preferences = this.sp;
            // Each read of an injected field checks it again and throws through
            // throwUninitializedProperty with the field's name, so a failed injection shows up as
            // an error rather than a silent skip.
            if (preferences == null) {
                Checks.throwUninitializedProperty("sp");
                throw null;
            }
            // The flag defaults to false, so recording restarts only when true was stored under
            // this key and isBackgroundTrackingEnabled also holds.
            if (((SyncPreferences) preferences).getPrefs().getBoolean("sp_key_should_restart_service", false)) {
                Preferences preferences2 = this.sp;
                if (preferences2 == null) {
                    Checks.throwUninitializedProperty("sp");
                    throw null;
                }
                if (((SyncPreferences) preferences2).isBackgroundTrackingEnabled()) {
                    RecordingController recordingController = this.recordingServiceRunner;
                    if (recordingController == null) {
                        Checks.throwUninitializedProperty("recordingServiceRunner");
                        throw null;
                    }
                    recordingController.startRecording();
                }
            }
            Preferences preferences3 = this.sp;
            if (preferences3 == null) {
                Checks.throwUninitializedProperty("sp");
                throw null;
            }
            SyncPreferences syncPreferences = (SyncPreferences) preferences3;
            if (syncPreferences.isBedTimeEnabled()) {
                // Two sleep-time sources are built over the same preferences. They differ only in
                // the second argument, and each is scheduled under its own notification id below.
                PreferenceSleepTime sleepTime = new PreferenceSleepTime(syncPreferences, 1);
                PreferenceSleepTime sleepTime2 = new PreferenceSleepTime(syncPreferences, 0);
                NotificationHelper notificationHelper = this.notificationManager;
                if (notificationHelper == null) {
                    Checks.throwUninitializedProperty("notificationManager");
                    throw null;
                }
                ((LocalNotificationScheduler) notificationHelper).scheduleNotification(4352, sleepTime);
                NotificationHelper notificationHelper2 = this.notificationManager;
                if (notificationHelper2 == null) {
                    Checks.throwUninitializedProperty("notificationManager");
                    throw null;
                }
                ((LocalNotificationScheduler) notificationHelper2).scheduleNotification(4353, sleepTime2);
            }
        }
    }
}
