/*
 * Forwards each migration result to the next collector, first acting on successful results by task
 * status. WAIT resets user state and DONE clears user data, both on the IO dispatcher. FINALIZE
 * waits five seconds and then sets the subscribe flag in preferences to false. Non-success results
 * get no side effect.
 */
package app.migration

import logging.DebugLog
import app.result.Resource
import app.result.ResourceSuccess
import app.task.TaskStatus
import app.user.clearUserData
import app.user.resetUserState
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

  override suspend fun emit(value: Resource<*>) {
    DebugLog.log(migration, "user  migration result = $value")
    when (value) {
      // Errors and loading states skip the status handling and go straight to forwarding.
      !is ResourceSuccess -> Unit
      else -> when (value.data as TaskStatus) {
        TaskStatus.WAIT -> {
          withContext(Dispatchers.IO) {
            (migration.userRepository as UserRepository).resetUserState()
          }
        }

        TaskStatus.IN_PROGRESS, TaskStatus.NOT_INITIALIZED -> Unit

        TaskStatus.DONE -> {
          withContext(Dispatchers.IO) {
            (migration.userRepository as UserRepository).clearUserData()
          }
        }

        TaskStatus.FINALIZE -> {
          delay(5000)
          migration.preferences.putBoolean("key_sp_migration_should_subscribe", false)
        }
      }
    }
    // Forwarding happens only after the side effect finishes, so downstream sees FINALIZE about
    // five seconds late.
    next.emit(value)
  }
}
/*@formatter:on*/
