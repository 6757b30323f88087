/*
 * Turns incoming push messages into system notifications and registers new push tokens in the
 * background. onMessageReceived handles two independent cases on the same message. An openURL
 * entry posts a general notification that opens MainActivity with that URL. A type of statistic
 * with a statistic_type, title and body posts a statistic notification. The service is also a
 * LifecycleOwner: onCreate, onStart and onDestroy drive its ServiceLifecycleHelper, and token
 * registration is launched in the resulting lifecycle scope.
 */
package com.dradavia.util.notification.remote;

import app.stats.StatisticType;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.firebase.messaging.RemoteMessage;

import com.coughtracker.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.dradavia.presentation.main.MainActivity;

import analytics2.NotificationSupport;

import androidx.core.app.NotificationCompat;

import app.common.Coroutines;
import logging.DebugLog;

import app.notifications.NotificationsManager;

import sleeptime.Preferences;

import app.injection.Paths;

import java.util.Map;

import app.notification.GeneralChannel;
import app.notification.StatisticChannel;

import app.data.ServiceLifecycleHelper;

import app.display.Checks;

import net.renvanix.ViewModelScopeKt;

import app.statistics.StatisticDefaults;

import app.token.RegisterTokenTask;

public final class FirebasePushNotificationsService extends FirebaseMessagingService implements LifecycleOwner {
    /**
     * Wraps the registry returned by getLifecycle. Events are fed to it by hand from the service
     * callbacks below, so the order of those calls decides the lifecycle state observers see.
     */
    public final ServiceLifecycleHelper lifecycleRegistry = new ServiceLifecycleHelper(this);
    public NotificationsManager repository;
    public Preferences settings;

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage message) {
        String title;
        String body;
        PendingIntent activity;
        DebugLog.log(this, "onMessageReceived. message = " + message);
        Map data = message.getData();
        Object systemService = null;
        // The two branches do not exclude each other. A message with both openURL and type
        // statistic posts two notifications.
        String openUrl = (String) data.getOrDefault("openURL", null);
        // Title and body may be null in this branch. Unlike the statistic branch, a missing
        // notification part does not stop the post.
        if (openUrl != null) {
            RemoteMessage.Notification pushNotification = message.getNotification();
            String openTitle = pushNotification != null ? pushNotification.getTitle() : null;
            RemoteMessage.Notification pushNotification2 = message.getNotification();
            String openBody = pushNotification2 != null ? pushNotification2.getBody() : null;
            Object generalService = getSystemService("notification");
            NotificationManager notificationManager = generalService instanceof NotificationManager ? (NotificationManager) generalService : null;
            // If the notification service is not a NotificationManager, the URL notification is
            // dropped without any log.
            if (notificationManager != null) {
                NotificationCompat.Builder builder = NotificationSupport.createBuilder(this, notificationManager, new GeneralChannel());
                builder.setContentTitle(openTitle);
                builder.setContentText(openBody);
                builder.setSmallIcon(R.drawable.ic_logo_white);
                Intent intent = new Intent(this, (Class<?>) MainActivity.class);
                intent.putExtra("openURL", openUrl);
                // The URL travels as an extra under the same openURL key. Every URL push uses
                // request code 0 and the same target activity, so all of them match one
                // PendingIntent identity, because extras are not part of that match.
                activity = PendingIntent.getActivity(this, 0, intent, 201326592);
                Checks.checkNotNullExpressionValue(activity, "getActivity(\n        thi…LAG_UPDATE_CURRENT)\n    )");
                builder.setContentIntent(activity);
                builder.setPriority(1);
                builder.setAutoCancel(true);
                builder.setOngoing(false);
                // Because the id is fixed, a newer URL notification replaces an earlier one that
                // is still showing instead of adding a second one.
                notificationManager.notify(1234, builder.build());
            }
        }
        Map data2 = message.getData();
        String type = (String) data2.getOrDefault("type", null);
        // Only a type of exactly statistic continues past this point. Every other message ends
        // here, after the URL branch.
        if (type == null || !Checks.areEqual(type, "statistic")) {
            return;
        }
        Map data3 = message.getData();
        String statisticType = (String) data3.getOrDefault("statistic_type", null);
        RemoteMessage.Notification pushNotification3 = message.getNotification();
        if (pushNotification3 != null) {
            title = pushNotification3.getTitle();
        } else {
            title = null;
        }
        RemoteMessage.Notification pushNotification4 = message.getNotification();
        if (pushNotification4 != null) {
            body = pushNotification4.getBody();
        } else {
            body = null;
        }
        // statistic_type, title and body are all required. A message missing any of them posts no
        // statistic notification.
        if (statisticType == null || title == null || body == null) {
            return;
        }
        Object statisticService = getSystemService("notification");
        if (statisticService instanceof NotificationManager) {
            systemService = statisticService;
        }
        NotificationManager notificationManager2 = (NotificationManager) systemService;
        if (notificationManager2 != null) {
            // An unrecognised statistic_type falls back to StatisticDefaults.defaultType, so the
            // notification is still shown. The same lookup and fallback are repeated below to
            // build the content intent.
            StatisticType statistic = NotificationSupport.statisticTypeFor(statisticType);
            if (statistic == null) {
                statistic = StatisticDefaults.defaultType;
            }
            NotificationCompat.Builder builder2 = NotificationSupport.createBuilder(this, notificationManager2, new StatisticChannel());
            builder2.setContentTitle(title);
            builder2.setContentText(body);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(body);
            builder2.setStyle(style);
            builder2.setSmallIcon(R.drawable.ic_logo_white);
            builder2.setPriority(1);
            StatisticType intentStatistic = NotificationSupport.statisticTypeFor(statisticType);
            if (intentStatistic == null) {
                intentStatistic = StatisticDefaults.defaultType;
            }
            builder2.setContentIntent(intentStatistic.createContentIntent(this));
            builder2.setAutoCancel(true);
            builder2.setOngoing(false);
            Notification notification = builder2.build();
            // The id comes from the resolved type, so each new message of one type replaces the
            // earlier notification posted under that type's id.
            notificationManager2.notify(statistic.notificationId, notification);
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        Checks.checkNotNullParameter(token, "token");
        // The token and the service are handed to RegisterTokenTask, which runs as a coroutine in
        // this service's lifecycle scope. Its work is therefore tied to the lifecycle events sent
        // in onCreate, onStart and onDestroy.
        Coroutines.launch(ViewModelScopeKt.getLifecycleScope(this), null, 0, new RegisterTokenTask(this, token, null), 3);
        DebugLog.log(this, "New push token received");
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return (LifecycleRegistry) this.lifecycleRegistry.registry;
    }

    @Override // android.app.Service
    public final void onCreate() {
        // Injection and ON_CREATE come before super.onCreate, so the fields and the CREATED state
        // are in place before the messaging base class starts its own work.
        Paths.inject(this);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override // android.app.Service
    public final void onDestroy() {
        ServiceLifecycleHelper lifecycleHelper = this.lifecycleRegistry;
        // ON_STOP first moves the state from STARTED back down, so observers see the stop before
        // ON_DESTROY.
        lifecycleHelper.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleHelper.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int i) {
        // Marks the lifecycle STARTED before delegating to the superclass.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        super.onStart(intent, i);
    }
}
