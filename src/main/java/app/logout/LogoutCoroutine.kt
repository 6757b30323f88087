package app.logout

import analytics2.LogoutEvent
import android.util.Log
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.facebook.login.LoginManager
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val manager: LogoutManager) {
    suspend fun logout(): Resource<Unit> {
        // Any exception stops the remaining steps and returns ResourceError. Steps already done
        // are not undone.
        return try {
            // The current token must be read before deleteToken below invalidates it.
            manager.fetchFcmToken()
            // await makes the AuthUI sign-out finish before the later steps. The listener only
            // logs.
            AuthUI.getInstance().signOut(manager.context).addOnCompleteListener { task ->
                Log.d("LogoutCoroutine", "Sign out successful: ${task.isSuccessful}")
            }.await()
            FirebaseAuth.getInstance().signOut()
            LoginManager.getInstance().logOut()
            FirebaseMessaging.getInstance().deleteToken()
            withContext(Dispatchers.Main) {
                manager.notificationManager.cancelAll()
            }
            manager.clearAudioFiles()
            withContext(Dispatchers.Main) {
                manager.recordingServiceRunner.cacheInitAction()
            }
            // The sync runs before the events cache is cleared at the next step.
            manager.sendEventsUseCase.syncUserEvents()
            withContext(Dispatchers.IO) {
                manager.eventsRepository.eventsLocalDataSource.clearEventsCache()
            }
            manager.userRepository.clearCache()
            manager.analyticsHelper.dispatch(LogoutEvent)
            manager.onBoardingPreferences.sharedPreferences.edit().clear().apply()
            manager.sp.sharedPreferences.edit().clear().apply()
            // Navigation runs only after all the cleanup has finished.
            withContext(Dispatchers.Main) {
                manager.navHandler.navigateToLogin()
            }
            ResourceSuccess(Unit)
        } catch (e: Exception) {
            ResourceError(e)
        }
    }
}
