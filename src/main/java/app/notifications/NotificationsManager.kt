/*
 * Handles the Firebase messaging token and the daily, monthly and weekly notification switches.
 * Each setter saves one setting pair to the data source, cast to UserSoundsStore, through
 * resourceCall. It writes the matching preference flag only when that save succeeds, so a failed
 * save leaves the local flag unchanged. The token jobs read notificationsDataSource from here.
 */
package app.notifications

import app.data.resourceCall
import app.error.UnknownUserException
import logging.logException
import sleeptime.Preferences
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import notifications.DailySettingKey as DailyNotificationsSettingKey
import notifications.DefaultSettingKey
import notifications.MonthlySettingKey as MonthlyNotificationsSettingKey
import notifications.NotificationsDataSource
import notifications.SaveNotificationConfigsJob
import notifications.UserSoundsStore

/*@formatter:off*/
class NotificationsManager (
  val notificationsDataSource: NotificationsDataSource,
  private val sp: Preferences
) {
  /**
   * Any failure getting the messaging token is logged and returned as UnknownUserException, never
   * thrown; cancellation of the caller is passed on.
   */
  suspend fun fetchToken(): Resource<String> {
    return try {
      // await suspends until the Firebase token task completes, and it throws if the task fails.
      val result = FirebaseMessaging.getInstance().token.await()
      ResourceSuccess(result)
    } catch (exception: CancellationException) {
      // Rethrown before the broad catch below, which would otherwise turn coroutine cancellation
      // into an error result.
      throw exception
    } catch (exception: Exception) {
      logException(exception)
      ResourceError(UnknownUserException())
    }
  }

  suspend fun setDailyNotificationsEnabled(enabled: Boolean): Resource<Unit> {
    val store = notificationsDataSource as UserSoundsStore
    val result = store.resourceCall {
      SaveNotificationConfigsJob(
        arrayOf(Pair(DailyNotificationsSettingKey, enabled)),
        store
      ).run()
    }
    // Any non-success result skips the preference write, so the flag only mirrors values the store
    // accepted.
    if (result is ResourceSuccess) {
      sp.putBoolean(
        "key_sp_daily_notifications_enabled", 
        enabled
      )
    }
    // The store's result is returned as is, so callers see any error unchanged.
    return result
  }

  suspend fun setMonthlyNotificationsEnabled(enabled: Boolean): Resource<Unit> {
    val store = notificationsDataSource as UserSoundsStore
    val result = store.resourceCall {
      SaveNotificationConfigsJob(
        arrayOf(Pair(MonthlyNotificationsSettingKey, enabled)),
        store
      ).run()
    }
    if (result is ResourceSuccess) {
      sp.putBoolean(
        "key_sp_monthly_notifications_enabled", 
        enabled
      )
    }
    return result
  }

  suspend fun setWeeklyNotificationsEnabled(enabled: Boolean): Resource<Unit> {
    val store = notificationsDataSource as UserSoundsStore
    val result = store.resourceCall {
      // The weekly switch is sent under DefaultSettingKey.INSTANCE, not a weekly-named key, while
      // its preference flag is the weekly one.
      SaveNotificationConfigsJob(
        arrayOf(Pair(DefaultSettingKey.INSTANCE, enabled)),
        store
      ).run()
    }
    if (result is ResourceSuccess) {
      sp.putBoolean(
        "key_sp_weekly_notifications_enabled", 
        enabled
      )
    }
    return result
  }
}
/*@formatter:on*/
