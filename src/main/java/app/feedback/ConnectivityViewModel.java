/*
 * A view model that holds user, device and notification collaborators plus an action queue created
 * empty for each instance. The constructor only stores these dependencies and hands the
 * connectivity manager to BaseViewModel.
 */
package app.feedback;

import app.alarm.NotificationHelper;
import app.livedata.ObserverAwareLiveData;
import app.network.ConnectivityManager2;

import device.DeviceDataProvider;

import flow.BaseViewModel;

import app.user.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityViewModel extends BaseViewModel {

    public final UserRepository userRepository;

    public final DeviceDataProvider deviceDataProvider;

    public final NotificationHelper notificationManager;

    /**
     * One queue per instance, created at construction and never reassigned since the field is
     * final.
     */
    public final ObserverAwareLiveData actionQueue = new ObserverAwareLiveData();


    public ConnectivityViewModel(ConnectivityManager2 connectivityManager,
                                 DeviceDataProvider deviceDataProvider,
                                 UserRepository userRepository,
                                 NotificationHelper notificationManager) {

        // Java requires the super call first, so BaseViewModel receives the connectivity manager
        // before the null check below runs on it.
        super(connectivityManager);


        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(deviceDataProvider, "deviceDataProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");

        this.deviceDataProvider = deviceDataProvider;
        this.userRepository = userRepository;
        this.notificationManager = notificationManager;

    }

    //end of class


}
