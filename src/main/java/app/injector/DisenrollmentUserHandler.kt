package app.injector

import app.logout.LogoutCoroutine
import app.logout.LogoutManager
import app.realtime.UserRepositoryProvider
import app.result.ResourceSuccess

/**
 * Listens to the disenrollment state of the signed-in user (App.DisenrollmentUserCoroutine): a
 * user document marked deleted or disabled signs this device out.
 */
class DisenrollmentUserHandler(
    val userRepositoryProvider: UserRepositoryProvider,
    val logoutManager: LogoutManager,
) : ServiceInjector {
    suspend fun onChanged(status: Any?) {
        if ((status as? ResourceSuccess<*>)?.data == true) {
            LogoutCoroutine(logoutManager).logout()
        }
    }
}
