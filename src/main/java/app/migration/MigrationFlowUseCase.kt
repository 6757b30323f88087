package app.migration

import app.account.ListenUserDocument
import app.account.UserSoundRepository
import app.result.Resource
import app.result.ResourceSuccess
import app.task.TaskStatus
import app.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import sleeptime.Preferences

/** Where home follows the user's data migration: the subscribe flag and the user document's status. */
class MigrationFlowUseCase(
    val preferences: Preferences,
    val migrationRepository: UserRepository,
) {
    /** A status read from the user document, as home shows it. */
    fun toMigrationState(migration: Resource<TaskStatus>): MigrationState =
        MigrationState((migration as? ResourceSuccess<TaskStatus>)?.data == TaskStatus.DONE)
}

/** The migration as home shows it: finished or not. */
class MigrationState(val isFinished: Boolean)

/** The migration_status of the signed-in user's document, now and after each change. */
fun UserRepository.observeMigration(): Flow<Resource<TaskStatus>> =
    callbackFlow { ListenUserDocument(userRemoteDataSource as UserSoundRepository)(this) }
