/*
 * A view model exposing four separate state holders for loading, error, success and refresh, plus
 * a LiveData built from a coroutine tied to the view model scope. The constructor assigns the
 * repository and every state holder before creating that LiveData, so the job, which receives this
 * view model, finds them already set. The scope is cancelled when the view model is cleared.
 */
package app.sync2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.network.ConnectivityManager2;
import app.notifications.NotificationsManager;

import flow.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class NotificationsViewModel extends BaseViewModel {

    public final NotificationsManager notificationsRepository;

    public final MutableLiveData loadingState;
    public final MutableLiveData errorState;
    public final MutableLiveData successState;
    public final MutableLiveData refreshState;

    public final LiveData loadJob;

    public NotificationsViewModel(ConnectivityManager2 connectivityManager,
                                  NotificationsManager notificationsRepository) {

        super(connectivityManager);

        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");


        this.notificationsRepository = notificationsRepository;

        // Each holder starts with no value until something sets or posts one.
        loadingState = new MutableLiveData();

        errorState = new MutableLiveData();

        successState = new MutableLiveData();

        refreshState = new MutableLiveData();


        // Live data fed by a coroutine running in this view model's scope
        loadJob = m6.d_2.Q(
                ViewModelKt.getViewModelScope(this).getCoroutineContext(),
                new ConnectionSyncJob(this, null), 2);

    }

}
