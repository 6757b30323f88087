/*
 * Holds the main screen's state and runs startup work: construction starts an analytics identity
 * sync, increments a launch counter in preferences and starts notification migration.
 * loadAppUpdateState turns an update-status check into a Result. Other startup classes use its
 * members directly, such as the connectivity manager's network flow and the promptEvents stream.
 */
package app.startup

import analytics.UserIdentitySync as UpdateAnalyticsUserDataUseCase
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.monitor.BatteryState
import app.events.EventsRepository
import flow.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.livedata.ObserverAwareLiveData
import app.network.ConnectivityManager2 as ConnectivityManager
import app.tasks2.NotificationMigrationUseCase
import rating.OnRateUsPromptInteractedUseCase
import app.releasenotes.ReleaseState
import app.releasenotes.MinorReleaseNotes
import app.result.ResourceError
import app.result.ResourceSuccess
import app.result.Result
import app.result.ResultError
import app.result.ResultSuccess
import sleeptime.Preferences
import storage.AppPreferences
import app.sync.UserEventSync as SendEventsUseCase
import analytics2.AnalyticsTracker as AnalyticsHelper
import app.update.AppUpdateStatusUseCase as GetAppUpdateStateUseCase
import app.update.UpdateCheckParams

internal class MainViewModel(
    internal val connectivityManager: ConnectivityManager,
    private val notificationMigrationUseCase: NotificationMigrationUseCase,
    sp: Preferences,
    private val updateAnalyticsUserDataUseCase: UpdateAnalyticsUserDataUseCase,
    private val getAppUpdateStateUseCase: GetAppUpdateStateUseCase,
    internal val onRateUsPromptInteractedUseCase: OnRateUsPromptInteractedUseCase,
    private val analyticsHelper: AnalyticsHelper,
    internal val eventsRepository: EventsRepository,
    internal val sendEventsUseCase: SendEventsUseCase,
) : BaseViewModel(connectivityManager) {

    @JvmField var job: Job? = null

    @JvmField val uiEvents = ObserverAwareLiveData<Result>()

    suspend fun loadAppUpdateState(): Result {
        val result =
            getAppUpdateStateUseCase.checkUpdateStatus(UpdateCheckParams(MinorReleaseNotes::class))

        // The when has no else branch, so these two cases must cover every result the use case
        // returns. On success, data is cast to ReleaseState? and handed to createUpdateAction with
        // the debug flag; a non-null value of another type throws.
        return when(result) {
            is ResourceSuccess<*> -> ResultSuccess(createUpdateAction(
                result.data as ReleaseState?, app.BuildConfig.DEBUG, analyticsHelper
            ))
            is ResourceError<*> -> ResultError(result.exception)
        }
    }

    /**
     * RateUsPromptRunner posts ReportDismissed here before the rate-us use case runs, then
     * ResultSuccess(Unit) after it returns.
     */
    val promptEvents = ObserverAwareLiveData<Result>()

    /** The battery state the activity watches while started (the home screen's paused-by-battery icon). */
    @JvmField val triggerAdded = MutableLiveData<BatteryState>()

    init {

        // Runs in viewModelScope, so clearing the view model cancels an unfinished sync.
        viewModelScope.launch {
            updateAnalyticsUserDataUseCase.syncIdentity()
        }

        // Count app launches in the shared preferences
        val launchCount = (sp as AppPreferences).prefs.getInt(
            "key_sp_launch_counter", 0
        ) + 1

        // The cast above smart-casts sp, so sp.prefs compiles here; it throws if sp is not
        // AppPreferences. Example: a stored 3 becomes 4, and a missing key reads as 0 and is saved
        // as 1. edit without commit = true saves through apply(), asynchronously.
        sp.prefs.apply {
            edit {
                putInt(
                    "key_sp_launch_counter", launchCount
                )
            }
        }

        viewModelScope.launch {
            notificationMigrationUseCase()
        }

    }

}
