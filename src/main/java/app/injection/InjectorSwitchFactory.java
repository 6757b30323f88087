/*
 * Creates the members injector for one of eight Android component types, chosen by switchId. Each
 * constructor overload fixes that id. The single-argument overload gives 0, Object gives 1,
 * OverloadMarker 2, DownloadWorkerMarker 3, PushServiceMarker 4, LocalNotificationMarker 5,
 * MainActivityMarker 6 and SendEventsMarker 7. The int overload sets the id directly. create
 * checks the argument's type for that id and returns a new injector on each call. The
 * ServiceMembersInjector instances it returns carry their own, differently numbered ids.
 */
package app.injection;

import app.provider.Injector;
import app.provider.InjectorFactory;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.util.DeviceRebootReceiver;
import com.dradavia.util.notification.local.LocalNotificationReceiver;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService;
import com.dradavia.util.service.cough.CoughTrackingService;
import com.dradavia.util.work.download.DownloadCoughWorker;
import com.dradavia.util.work.events.Clear24HoursFilesWorker;
import com.dradavia.util.work.events.SendEventsWorker;
import markers.OverloadMarker;

public final class InjectorSwitchFactory implements InjectorFactory {

    public final AppComponent appComponent;
    public int switchId;

    public InjectorSwitchFactory(AppComponent appComponent) {
        this(appComponent, 0);
        // Repeats the id already set by the chained constructor, so the field ends at 0 either
        // way.
        this.switchId = 0;
    }

    public InjectorSwitchFactory(AppComponent appComponent, Object obj) {
        this(appComponent, 1);
        this.switchId = 1;
    }

    /**
     * Any int is accepted, and create sends every value outside 0 to 6 to the SendEventsWorker
     * branch.
     */
    public InjectorSwitchFactory(AppComponent appComponent, int i) {
        this.switchId = i;
        this.appComponent = appComponent;
    }

    @Override // app.provider.InjectorFactory
    public final Injector create(Object object) {
        int i = this.switchId;
        if (i == 0) {
            ((Clear24HoursFilesWorker) object).getClass();
            return new ServiceMembersInjector(this.appComponent);
        } else if (i == 1) {
            ((CoughTrackingService) object).getClass();
            return new MembersInjectorFactory(this.appComponent);
        } else if (i == 2) {
            ((DeviceRebootReceiver) object).getClass();
            // The int overload always gives ServiceMembersInjector id 1, the DeviceRebootReceiver
            // branch. The 0 passed here only selects that overload.
            return new ServiceMembersInjector(this.appComponent, 0);
        } else if (i == 3) {
            ((DownloadCoughWorker) object).getClass();
            // Casting null to Object selects the Object overload, which gives id 2, the
            // DownloadCoughWorker branch.
            return new ServiceMembersInjector(this.appComponent, (Object) null);
        } else if (i == 4) {
            ((FirebasePushNotificationsService) object).getClass();
            // The OverloadMarker overload gives id 3, the FirebasePushNotificationsService branch.
            return new ServiceMembersInjector(this.appComponent, (OverloadMarker) null);
        } else if (i == 5) {
            ((LocalNotificationReceiver) object).getClass();
            return new SwitchingProvider(this.appComponent);
        } else if (i == 6) {
            ((MainActivity) object).getClass();
            return new FragmentModule(this.appComponent);
        } else {
            ((SendEventsWorker) object).getClass();
            // Gives id 4, which ServiceMembersInjector handles as SendEventsWorker.
            return new ServiceMembersInjector(this.appComponent, (SendEventsInjectorMarker) null);
        }
    }

    public InjectorSwitchFactory(AppComponent appComponent, PushServiceMarker marker) {
        this(appComponent, 4);
        this.switchId = 4;
    }

    public InjectorSwitchFactory(AppComponent appComponent, SendEventsMarker marker) {
        this(appComponent, 7);
        this.switchId = 7;
    }

    public InjectorSwitchFactory(AppComponent appComponent, LocalNotificationMarker marker) {
        this(appComponent, 5);
        this.switchId = 5;
    }

    public InjectorSwitchFactory(AppComponent appComponent, DownloadWorkerMarker marker) {
        this(appComponent, 3);
        this.switchId = 3;
    }

    public InjectorSwitchFactory(AppComponent appComponent, MainActivityMarker marker) {
        this(appComponent, 6);
        this.switchId = 6;
    }

    public InjectorSwitchFactory(AppComponent appComponent, OverloadMarker marker) {
        this(appComponent, 2);
        this.switchId = 2;
    }
}
