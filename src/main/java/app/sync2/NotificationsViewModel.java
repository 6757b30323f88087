package app.sync2;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.j_2;

import app.network.ConnectivityManager2;
import app.notifications.NotificationsManager;

import flow.BaseViewModel;

/**
 * Exposes loading, error, success and refresh state for notifications and starts loadJob when
 * constructed.
 */
public final class NotificationsViewModel extends BaseViewModel {

    public final NotificationsManager notificationsRepository;

    public final d1_2 loadingState;
    public final d1_2 errorState;
    public final d1_2 successState;
    public final d1_2 refreshState;

    public final j_2 loadJob;

    public NotificationsViewModel(ConnectivityManager2 connectivityManager,
                                  NotificationsManager notificationsRepository) {

        super(connectivityManager);

        hl.a_2.w(connectivityManager, "connectivityManager");
        hl.a_2.w(notificationsRepository, "notificationsRepository");


        this.notificationsRepository = notificationsRepository;

        // All four state fields are assigned before this view model is handed to ConnectionSyncJob
        // below, so they are already set when the job runs.
        loadingState = new d1_2();

        errorState = new d1_2();

        successState = new d1_2();

        refreshState = new d1_2();


        // Live data fed by a coroutine running in this view model's scope
        loadJob = m6.d_2.Q(
                sl.f_2.r(this).getCoroutineContext(),
                new ConnectionSyncJob(this, null), 2);

    }

}
