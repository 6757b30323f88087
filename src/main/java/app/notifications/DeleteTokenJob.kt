/*
 * Removes the given token from the notifications store, with resourceCall wrapping
 * RemoveTokenJob's run so the outcome returns as a Resource.
 */
package app.notifications

import app.data.resourceCall
import app.result.Resource
import notifications.RemoveTokenJob
import notifications.UserSoundsStore

/*@formatter:off*/
class DeleteTokenJob (
  private val manager: NotificationsManager,
  private val token: String
) {
  suspend operator fun invoke(): Resource<*> {
    val store = manager.notificationsDataSource as UserSoundsStore
    return store.resourceCall { RemoveTokenJob(store, token).run() }
  }
}
/*@formatter:on*/
