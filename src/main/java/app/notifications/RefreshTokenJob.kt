/*
 * Fetches the current messaging token and then stores it with SaveTokenJob on the IO dispatcher,
 * returning the save's Resource.
 */
package app.notifications

import app.error.UnknownUserException
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*@formatter:off*/
class RefreshTokenJob (
  private val manager: NotificationsManager
) {
  suspend operator fun invoke(): Resource<*> {
    // A failed fetch returns a new UnknownUserException error, and no save is attempted.
    val token = when (val tokenResult = manager.fetchToken()) {
      is ResourceSuccess -> tokenResult.data
      else -> return ResourceError<Any>(UnknownUserException())
    }
    return withContext(Dispatchers.IO) {
      SaveTokenJob(manager, token)()
    }
  }
}
/*@formatter:on*/
