package app.update2;

import androidx.lifecycle.ViewModel;

import sleeptime.AppUpdatePrefs;

/** The view model of the urgent-update screen: the store of the update prompts' state. */
public final class ConnectivityUpdateWatcher extends ViewModel {
    public final AppUpdatePrefs appUpdatePrefs;

    public ConnectivityUpdateWatcher(AppUpdatePrefs appUpdatePrefs) {
        this.appUpdatePrefs = appUpdatePrefs;
    }
}
