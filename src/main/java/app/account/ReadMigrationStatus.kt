/*
 * Converts one snapshot event into a Resource<TaskStatus> and sends it on the producer; any
 * exception during conversion is logged and sent as a ResourceError instead of escaping.
 */
package app.account

import logging.logError
import app.core.safeSend
import app.error.HttpErrorException
import app.error.UnknownUserException
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import app.task.TaskStatus
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

public final class ReadMigrationStatus(
    private val producer: ProducerScope<Resource<TaskStatus>>,
    private val error: FirebaseFirestoreException?,
    private val value: DocumentSnapshot?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result: Resource<TaskStatus> = try {
            if (this.error == null && this.value != null) {
                // The migration_status string is looked up in TaskStatus.valueMap; when the lookup
                // yields null the status defaults to NOT_INITIALIZED.
                ResourceSuccess(TaskStatus.valueMap[this.value.getString("migration_status")] as TaskStatus?
                        ?: TaskStatus.NOT_INITIALIZED)
            } else {
                // A listener error becomes HttpErrorException with the Firestore code's int value,
                // while no error and no snapshot becomes UnknownUserException.
                ResourceError(if (this.error != null) HttpErrorException(this.error.code.value(), this.error.message) else UnknownUserException())
            }
        } catch (e: Exception) {
            scope.logError(e)
            ResourceError(e)
        }
        producer.safeSend(result)
    }
}
