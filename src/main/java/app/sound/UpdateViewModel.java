/*
 * ViewModel whose state is all set up at construction: a liveData builder running
 * LifecycleEventHandler, two event holders, and two StateFlows shared in this view model's scope.
 * updateState comes from a LambdaFlow over ConfigLoader and updateStatus from one over
 * VersionCheckCoroutine. Both use SharingPolicy.whileSubscribed(500L, 2).
 */
package app.sound;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.display.Checks;
import flow.BaseViewModel;
import app.livedata.ObserverAwareLiveData;
import app.network.ConnectivityManager2;
import app.releasenotes.EmptyReleaseState;
import app.result.ResultSuccess;

import builders.BuildersKt;

import config.ConfigHolder;

import flowops.FlowSharing;

import flows.LambdaFlow;
import kotlinx.coroutines.flow.StateFlow;

import net.renvanix.ViewModelScopeKt;

import repository.AppUpdatesRepository;
import app.user.UserRepository;

import sharing.SharingPolicy;

public final class UpdateViewModel extends BaseViewModel {
    public final ConfigHolder configRepository;
    public final UserRepository userRepository;
    public final AppUpdatesRepository appUpdatesRepository;
    public final LiveData connectivityState;
    
    public final MutableLiveData updateEvents;
    public final ObserverAwareLiveData eventChannel;
    
    public final StateFlow updateState;
    public final StateFlow updateStatus;
    
    
    public UpdateViewModel(ConnectivityManager2 connectivityManager2, ConfigHolder configHolder, UserRepository userRepository, AppUpdatesRepository appUpdatesRepository2) {
        // Java requires the super call first, so the connectivity manager reaches BaseViewModel
        // before the null checks below run.
        super(connectivityManager2);
        Checks.checkNotNullParameter(connectivityManager2, "connectivityManager");
        Checks.checkNotNullParameter(configHolder, "configRepository");
        Checks.checkNotNullParameter(userRepository, "userRepository");
        Checks.checkNotNullParameter(appUpdatesRepository2, "appUpdatesRepository");
        this.configRepository = configHolder;
        this.userRepository = userRepository;
        this.appUpdatesRepository = appUpdatesRepository2;
        // LifecycleEventHandler receives this view model; null and 3 are passed through to
        // BuildersKt.liveData unchanged.
        this.connectivityState = BuildersKt.liveData(null, new LifecycleEventHandler(this, null), 3);
        MutableLiveData events = new MutableLiveData();
        this.updateEvents = events;
        this.eventChannel = new ObserverAwareLiveData();
        
        // The last argument of shareAsState is ResultSuccess wrapping the shared EmptyReleaseState
        // instance for this flow.
        var state = FlowSharing.shareAsState(new LambdaFlow(new ConfigLoader(this, null)), ViewModelScopeKt.scopeOf(this), SharingPolicy.whileSubscribed(500L, 2), new ResultSuccess(EmptyReleaseState.INSTANCE));
        this.updateState = state;
        // Reuses the local state for the second flow, which is given an empty string as its last
        // argument; each result goes to its own final field.
        state = FlowSharing.shareAsState(new LambdaFlow(new VersionCheckCoroutine(null)), ViewModelScopeKt.scopeOf(this), SharingPolicy.whileSubscribed(500L, 2), "");
        this.updateStatus = state;
    }
}
