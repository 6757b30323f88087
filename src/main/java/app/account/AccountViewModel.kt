package app.account

import app.injector.SdkHelper
import app.logout.LogoutCoroutine
import app.logout.LogoutManager
import app.realtime.UserRepositoryHolder
import app.result.ResourceSuccess
import sleeptime.Preferences

/**
 * Listens to the disable state of the signed-in user (App.DisableUserCoroutine): a user document
 * marked deleted or disabled signs this device out.
 */
class AccountViewModel(
    val userRepositoryHolder: UserRepositoryHolder,
    val preferences: Preferences,
    val logoutManager: LogoutManager,
) : SdkHelper {
    suspend fun onChanged(status: Any?) {
        if ((status as? ResourceSuccess<*>)?.data == true) {
            LogoutCoroutine(logoutManager).logout()
        }
    }
}
