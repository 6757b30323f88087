/*
 * Holds the dependencies that the logout flow reads and provides two of its steps: wiping the
 * recorded audio directories and passing the current messaging token to a deletion job.
 */
package app.logout

import analytics2.AnalyticsTracker
import android.content.Context
import app.alarm.NotificationHelper
import app.events.EventsRepository
import app.navigation.MainNavigationHandler
import app.notifications.DeleteTokenJob
import app.notifications.NotificationsManager
import app.recording.RecordingController
import app.storage.DirectoryProvider as AudioPathProvider
import app.sync.UserEventSync
import app.user.UserRepository
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import storage.AppPreferences as OnBoardingPreferences
import sleeptime.Preferences

class LogoutManager(
    val sp: Preferences,
    val onBoardingPreferences: OnBoardingPreferences,
    @JvmField val notificationManager: NotificationHelper,
    val notificationRepository: NotificationsManager,
    @JvmField val context: Context,
    val audioPathProvider: AudioPathProvider,
    val userRepository: UserRepository,
    val eventsRepository: EventsRepository,
    val analyticsHelper: AnalyticsTracker,
    val navHandler: MainNavigationHandler,
    @JvmField val recordingServiceRunner: RecordingController,
    val sendEventsUseCase: UserEventSync
) {
    fun clearAudioFiles() {
        with(audioPathProvider) {
            // deleteRecursively reports failure by returning false rather than throwing, and these
            // results are ignored, so a directory that cannot be removed does not stop logout.
            File(getRawDirectory()).deleteRecursively()
            File(getSamplesDirectory()).deleteRecursively()
            File(getPeaksDirectory()).deleteRecursively()
        }
    }

    suspend fun fetchFcmToken() {
        // await suspends until the token task completes and throws if the task fails, which ends
        // the caller's logout with an error.
        val currentToken = FirebaseMessaging.getInstance().token.await()
        withContext(Dispatchers.IO) {
            DeleteTokenJob(notificationRepository, currentToken)()
        }
    }
}
