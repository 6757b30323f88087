/*
 * Decides which release state to report for an update check, based on connectivity, a fetched
 * remote release state and when a flexible update was last shown. The connection check runs first,
 * then the fetch on the IO dispatcher, then a successful result may be rewritten as a patch;
 * errors pass through with their exception.
 */
package app.update

import app.account2.AppConfig
import app.error.NoConnectionException
import app.network.ConnectivityManager2
import app.network2.DisconnectedState as Disconnected
import app.preferences.AppUpdatePreferences
import app.releasenotes.MinorReleaseNotes
import app.releasenotes.PatchReleaseNotes
import app.releasenotes.ReleaseNotes
import app.releasenotes.ReleaseState
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import app.update.fetch.FirestoreConfigsRepository
import remoteconfig.ConfigSource
import extensions.matches
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.AppUpdatesRepository
import sleeptime.AppUpdatePrefs

class AppUpdateStatusUseCase(
    private val appUpdatesRepository: AppUpdatesRepository,
    private val appUpdatePrefs: AppUpdatePrefs,
    private val connectivityManager: ConnectivityManager2,
    private val configsLocalDataSource: ConfigSource
) {

    suspend fun checkUpdateStatus(params: UpdateCheckParams): Resource<ReleaseState> {
        // A disconnected state returns a ResourceError holding NoConnectionException, so no fetch
        // is attempted.
        if (connectivityManager.fetchData() is Disconnected) {
            return ResourceError(NoConnectionException())
        }
        // The cast requires the repository to be a FirestoreConfigsRepository at runtime to reach
        // fetchReleaseState.
        val result = withContext(Dispatchers.IO) {
            (appUpdatesRepository as FirestoreConfigsRepository).fetchReleaseState(params.buildCode)
        }
        return when (result) {
            is ResourceSuccess -> {
                var correctedType = result.data
                val displayedType = result.data as? ReleaseNotes
                // When the requested release type matches the runtime class of the fetched notes,
                // they become PatchReleaseNotes with the same version and text.
                if (displayedType != null && params.releaseType.matches(displayedType::class)) {
                    correctedType = PatchReleaseNotes(displayedType.appVersion, displayedType.releaseNotes)
                } else if (correctedType is MinorReleaseNotes) {
                    val displayedTime = LocalDateTime.now()
                    val lastShownFlexibleUpdateTime = (appUpdatePrefs as AppUpdatePreferences).preferences
                        .getString("SP_KEY_FLEXIBLE_UPDATE_SHOWN_DATE", null)
                        ?.let {
                            LocalDateTime.parse(it)
                        } ?: LocalDateTime.MIN
                    // abs() lets a stored time in the future count the same as one equally far in
                    // the past.
                    val interval = Duration.between(displayedTime, lastShownFlexibleUpdateTime).abs()
                    if (interval < AppConfig.interval) {
                        // return as a patch
                        correctedType = PatchReleaseNotes(
                            (correctedType as ReleaseNotes).appVersion,
                            correctedType.releaseNotes
                        )
                    }
                }
                ResourceSuccess(correctedType)
            }
            is ResourceError -> {
                ResourceError(result.exception)
            }
        }
    }
}
