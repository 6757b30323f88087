/*
 * Injects fields into one of five component types, chosen by switchId. Id 0 is
 * Clear24HoursFilesWorker, 1 DeviceRebootReceiver, 2 DownloadCoughWorker and 3
 * FirebasePushNotificationsService. Id 4, or any other value, is SendEventsWorker. The constructor
 * overload used fixes the id, and injectMembers casts its argument to the matching type, so each
 * instance works only for that one component type.
 */
package app.injection;

import app.provider.Injector;
import com.dradavia.util.DeviceRebootReceiver;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService;
import com.dradavia.util.work.download.DownloadCoughWorker;
import com.dradavia.util.work.events.Clear24HoursFilesWorker;
import com.dradavia.util.work.events.SendEventsWorker;
import markers.OverloadMarker;
import sleeptime.Preferences;
import app.alarm.NotificationHelper;
import app.notifications.NotificationsManager;
import app.recording.RecordingController;
import app.storage.DirectoryProvider;
import downloader.DownloadManager;

public final class ServiceMembersInjector implements Injector {

    public final AppComponent appComponent;
    public int switchId;

    public ServiceMembersInjector(AppComponent appComponent, Object obj) {
        this(appComponent, 2, 0);
        this.switchId = 2;
    }

    public ServiceMembersInjector(AppComponent appComponent, SendEventsInjectorMarker marker) {
        this(appComponent, 4, 0);
        this.switchId = 4;
    }

    public ServiceMembersInjector(AppComponent appComponent, OverloadMarker marker) {
        this(appComponent, 3, 0);
        this.switchId = 3;
    }

    public ServiceMembersInjector(AppComponent appComponent) {
        this(appComponent, 0, 0);
        this.switchId = 0;
    }

    /**
     * The int argument only selects this overload; the id is 1 whatever value is passed.
     */
    public ServiceMembersInjector(AppComponent appComponent, int i) {
        this(appComponent, 1, 0);
        this.switchId = 1;
    }

    /**
     * i2 is never read; it only separates this signature from the two-argument int overload.
     */
    public ServiceMembersInjector(AppComponent appComponent, int i, int i2) {
        this.switchId = i;
        this.appComponent = appComponent;
    }

    @Override // app.provider.Injector
    public final void injectMembers(Object object) {
        int i = this.switchId;
        if (i == 0) {
            Clear24HoursFilesWorker clear24HoursFilesWorker = (Clear24HoursFilesWorker) object;
            Preferences preferences = (Preferences) this.appComponent.configProvider.get();
            // Throws NullPointerException for a null worker before syncHelper is written.
            clear24HoursFilesWorker.getClass();
            clear24HoursFilesWorker.syncHelper = (DirectoryProvider) this.appComponent.sessionProvider.get();
        } else if (i == 1) {
            DeviceRebootReceiver deviceRebootReceiver = (DeviceRebootReceiver) object;
            deviceRebootReceiver.recordingServiceRunner = (RecordingController) this.appComponent.recordingControllerProvider.get();
            deviceRebootReceiver.sp = (Preferences) this.appComponent.configProvider.get();
            deviceRebootReceiver.notificationManager = (NotificationHelper) this.appComponent.batchProvider.get();
        } else if (i == 2) {
            ((DownloadCoughWorker) object).downloadManager = (DownloadManager) this.appComponent.sinkProvider.get();
        } else if (i != 3) {
            ((SendEventsWorker) object).sendEventsUseCase = this.appComponent.createNetworkHelper();
        } else {
            FirebasePushNotificationsService firebasePushNotificationsService = (FirebasePushNotificationsService) object;
            firebasePushNotificationsService.repository = (NotificationsManager) this.appComponent.cacheProvider.get();
            firebasePushNotificationsService.settings = (Preferences) this.appComponent.schedulerProvider.get();
        }
    }
}
