/*
 * Runs a fired local notification by turning its parcelled payload into an action. onReceive reads
 * a TypedParcelable from a nested bundle and injects the factory field through the app component.
 * It then builds a ReminderNotifier for a StringPairParcel or a SnoozeReminderAction for a
 * TypedLongParcel, taking both from dependencies the factory holds. Any other payload type throws
 * IllegalArgumentException.
 */
package com.dradavia.util.notification.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;


import com.dradavia.App;

import analytics2.AnalyticsTracker;

import app.actions.NotificationAction;

import app.alarm.NotificationHelper;

import app.recording.RecordingController;

import logging.DebugLog;

import app.provider.AppComponent;

import app.cough.parcel.StringPairParcel;

import parcels.TypedParcelable;

import app.cough.parcel.TypedLongParcel;

import recording.RecordingDependencies;

import app.reminder.ReminderNotifier;

import app.reminder.SnoozeReminderAction;

import app.display.Checks;

public final class LocalNotificationReceiver extends BroadcastReceiver {
    public static final String TAG = LocalNotificationReceiver.class.getName();
    /**
     * Filled by component.inject in onReceive. It supplies the context, notification helper,
     * analytics tracker and recording controller used to build each action.
     */
    public RecordingDependencies factory;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // Missing or unreadable notification data is logged and ignored.
        TypedParcelable data = null;
        try {
            Bundle bundleExtra = intent != null ? intent.getExtras() : null;
            if (bundleExtra == null) {
                throw new NullPointerException();
            }
            Bundle bundle = bundleExtra.getBundle("extra_local_notification_bundle");
            if (bundle == null) {
                throw new NullPointerException();
            }
            // From API 33 the class-typed getParcelable overload is used. Older releases use the
            // untyped call and keep the result only if it is a TypedParcelable.
            if (Build.VERSION.SDK_INT >= 33) {
                data = (TypedParcelable) bundle.getParcelable("extra_local_notification_data", TypedParcelable.class);
            } else {
                Object parcelable = bundle.getParcelable("extra_local_notification_data");
                if (parcelable instanceof TypedParcelable) {
                    data = (TypedParcelable) parcelable;
                }
            }
        } catch (Exception e) {
            DebugLog.logError(this, e);
        }
        if (data == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        App app2 = applicationContext instanceof App ? (App) applicationContext : null;
        // Injection happens only when the application is App and its component exists after
        // ensureComponent. Otherwise factory keeps its current value, and if that is null the
        // check below throws with the field's name.
        if (app2 != null) {
            app2.ensureComponent();
            AppComponent component = app2.component;
            if (component != null) {
                component.inject(this);
            }
        }
        DebugLog.log(TAG, data.toString(), false);
        RecordingDependencies recordingDependencies = this.factory;
        if (recordingDependencies == null) {
            Checks.throwUninitializedProperty("factory");
            throw null;
        }
        // A StringPairParcel yields a reminder. Anything else must be a TypedLongParcel, whose
        // action also receives the recording controller and analytics tracker.
        boolean isReminder = data instanceof StringPairParcel;
        NotificationHelper notificationManager = recordingDependencies.notificationManager;
        NotificationAction action;
        if (isReminder) {
            action = new ReminderNotifier(recordingDependencies.context, (StringPairParcel) data, notificationManager);
        } else {
            if (!(data instanceof TypedLongParcel)) {
                throw new IllegalArgumentException("Type of notification is not implemented!");
            }
            TypedLongParcel typedLongParcel = (TypedLongParcel) data;
            AnalyticsTracker analyticsTracker = recordingDependencies.analyticsHelper;
            RecordingController recordingController = recordingDependencies.recordingServiceRunner;
            action = new SnoozeReminderAction(recordingController, typedLongParcel, notificationManager, analyticsTracker);
        }
        // execute is called before onReceive returns.
        action.execute();
    }
}
