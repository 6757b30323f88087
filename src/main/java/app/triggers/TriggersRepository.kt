package app.triggers

import app.belvavex.SoundTriggerRepository
import app.belvavex.TriggerDeleter
import app.belvavex.TriggerFlowCollector
import app.belvavex.TriggerLoader
import app.belvavex.TriggerSaver
import app.belvavex.VersionFetcher
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import app.trigger2.TriggerDto
import app.trigger2.UserTriggerDto
import app.trigger3.TriggerLoadJob
import app.trigger3.TriggerSaveJob
import app.trigger3.TriggersHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.logException

/**
 * Triggers: the catalogue (Firestore triggers/info, kept in the Room table triggers) and the
 * user's tagged triggers (Firestore user_sounds/{uid}/triggers).
 */
class TriggersRepository(
    private val remote: SoundTriggerRepository,
    private val local: TriggersHolder,
) {
    /**
     * The catalogue version on the server (-1 when it has none).
     */
    suspend fun loadTriggerVersion(): Resource<Int> = runCatchingResource { VersionFetcher(remote).fetch() }

    /**
     * Replaces the local catalogue with the server's.
     */
    suspend fun updateTriggers(): Resource<Unit> = runCatchingResource {
        val triggers = TriggerLoader(remote).load().data
        TriggerSaveJob(local, triggers).run()
    }

    /**
     * The active catalogue triggers, in order of priority.
     */
    suspend fun getTriggers(): Resource<List<TriggerDto>> = runCatchingResource { TriggerLoadJob(local).run() }

    /**
     * Nothing is kept in memory between loads, so there is nothing to drop.
     */
    suspend fun clearTriggers(): Resource<Unit> = ResourceSuccess(Unit)

    /**
     * The user's tagged triggers, updated on every change.
     */
    fun observeTriggers(): Flow<Resource<List<UserTriggerDto>>> = callbackFlow { TriggerFlowCollector(remote).collect(this) }

    suspend fun saveTriggers(events: List<UserTriggerDto>): Resource<Unit> = runCatchingResource {
        events.forEach { TriggerSaver(remote, it).save() }
        ResourceSuccess(Unit)
    }

    suspend fun deleteTriggers(events: List<UserTriggerDto>): Resource<Unit> = runCatchingResource {
        events.forEach { trigger -> trigger.documentId?.let { TriggerDeleter(remote, it).delete() } }
        ResourceSuccess(Unit)
    }

    private suspend fun <T> runCatchingResource(block: suspend () -> Resource<T>): Resource<T> =
        try {
            block()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logException(exception)
            ResourceError(exception)
        }
}
