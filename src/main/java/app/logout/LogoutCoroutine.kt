/*
 * Logs the user out by running a fixed sequence of steps through the LogoutManager's dependencies:
 * token cleanup, sign-out of the auth providers, cache and file clearing, worker scheduling,
 * preference wiping and finally navigation. The steps run one after another, so an exception in
 * any step skips every step after it and is returned as a ResourceError.
 */
package app.logout

import analytics2.AnalyticsTracker
import analytics2.LogoutEvent
import android.util.Log
import app.navigation.MainNavigationCoroutine
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.facebook.login.LoginManager
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val manager: LogoutManager) {
    suspend fun logout(): Resource<Unit> {
        return try {
            // Reads the current messaging token and hands it to DeleteTokenJob before the
            // deleteToken call below discards it.
            manager.fetchFcmToken()
            AuthUI.getInstance().signOut(manager.context).addOnCompleteListener { task ->
                Log.d("LogoutCoroutine", "Sign out successful: ${task.isSuccessful}")
            }.await()
            FirebaseAuth.getInstance().signOut()
            LoginManager.getInstance().logOut()
            FirebaseMessaging.getInstance().deleteToken()
            // The cache action, worker scheduling and navigation are each run on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                CacheInitAction(manager, null).invoke(this, null)
            }
            manager.clearAudioFiles()
            withContext(Dispatchers.Main) {
                ScheduleWorkers(manager, null).invoke(this, null)
            }
            // Runs before the local events cache is cleared in the next step.
            manager.sendEventsUseCase.syncUserEvents()
            withContext(Dispatchers.IO) {
                manager.eventsRepository.eventsLocalDataSource.clearEventsCache()
            }
            manager.userRepository.clearCache()
            AnalyticsTracker.dispatch(LogoutEvent.INSTANCE)
            manager.onBoardingPreferences.sharedPreferences.edit().clear().apply()
            manager.sp.sharedPreferences.edit().clear().apply()
            withContext(Dispatchers.Main) {
                MainNavigationCoroutine(manager.navHandler, null).invoke(this, null)
            }
            ResourceSuccess(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResourceError(e)
        }
    }
}
