/*
 * Holds the user repository and a fresh ObserverAwareLiveData named uploadQueue, and passes the
 * connectivity manager to BaseViewModel. The super call runs before the null checks, so
 * BaseViewModel receives the connectivity manager before it is checked here.
 */
package app.ui;

import app.livedata.ObserverAwareLiveData;
import app.network.ConnectivityManager2;
import flow.BaseViewModel;
import app.user.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class UserSessionViewModel extends BaseViewModel {
    public final UserRepository userRepository;
    public final ObserverAwareLiveData uploadQueue;

    public UserSessionViewModel(UserRepository userRepository, ConnectivityManager2 connectivityManager) {
        super(connectivityManager);
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.userRepository = userRepository;
        this.uploadQueue = new ObserverAwareLiveData();
    }
}
