package app.migration

import app.account.ListenUserDocument
import app.account.UserSoundRepository
import app.home.IdleMigrationStatus
import app.home.MigrationFinishedPopup
import app.home.MigrationInProgressPopup
import app.home.MigrationStatus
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
    /** The user document's migration status, each value taken first through UserMigrationHandler. */
    @Suppress("UNCHECKED_CAST")
    fun observeMigration(): Flow<Resource<TaskStatus>> =
        FlowTransform(migrationRepository.observeMigration(), UserSessionRepository(preferences, migrationRepository), 0) as Flow<Resource<TaskStatus>>

    /** A status read from the user document, as home's banner shows it. */
    fun toMigrationState(migration: Resource<TaskStatus>): MigrationState =
        MigrationState(when ((migration as? ResourceSuccess<TaskStatus>)?.data) {
            TaskStatus.WAIT, TaskStatus.IN_PROGRESS -> MigrationInProgressPopup.INSTANCE
            TaskStatus.DONE -> MigrationFinishedPopup.INSTANCE
            else -> IdleMigrationStatus.INSTANCE
        })
}

/** The migration as home shows it: the banner's status, and whether it is finished. */
class MigrationState(val status: MigrationStatus) {
    val isFinished: Boolean get() = status is MigrationFinishedPopup
}

/** The migration_status of the signed-in user's document, now and after each change. */
fun UserRepository.observeMigration(): Flow<Resource<TaskStatus>> =
    callbackFlow { ListenUserDocument(userRemoteDataSource as UserSoundRepository)(this) }
