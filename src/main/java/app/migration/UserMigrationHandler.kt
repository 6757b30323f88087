package app.migration

import app.logging.logMessage
import app.result.Resource
import app.result.ResourceSuccess
import app.task.TaskStatus
import app.user.ClearUserData
import app.user.ResetUserState
import app.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/*@formatter:off*/
class UserMigrationHandler(
  private val next: FlowCollector<Resource<*>>,
  private val migration: UserSessionRepository
) : FlowCollector<Resource<*>> {

  /**
   * Acts only on successful migration status, then always forwards the value to next, failures
   * included.
   */
  override suspend fun emit(value: Resource<*>) {
    logMessage(migration, "user  migration result = $value")
    when (value) {
      !is ResourceSuccess -> Unit
      else -> when (value.data as TaskStatus) {
        TaskStatus.NOT_STARTED -> {
          withContext(Dispatchers.IO) {
            ResetUserState(migration.userRepository as UserRepository)()
          }
        }

        TaskStatus.FAILED -> Unit

        TaskStatus.STARTED -> {
          withContext(Dispatchers.IO) {
            ClearUserData(migration.userRepository as UserRepository)()
          }
        }

        TaskStatus.COMPLETED -> {
          // Waits five seconds before clearing the subscribe flag, which also delays forwarding to
          // next.
          delay(5000)
          migration.preferences.putBoolean("key_sp_migration_should_subscribe", false)
        }
      }
    }
    next.emit(value)
  }
}
/*@formatter:on*/
