/*
 * Stores the given token in the notifications store, with resourceCall wrapping the store-level
 * save job so the outcome returns as a Resource.
 */
package app.notifications

import app.data.resourceCall
import app.result.Resource
import notifications.SaveTokenJob as StoreTokenJob
import notifications.UserSoundsStore

/*@formatter:off*/
class SaveTokenJob (
  private val manager: NotificationsManager,
  private val token: String
) {
  suspend operator fun invoke(): Resource<*> {
    val store = manager.notificationsDataSource as UserSoundsStore
    return store.resourceCall { StoreTokenJob(store, token).run() }
  }
}
/*@formatter:on*/
