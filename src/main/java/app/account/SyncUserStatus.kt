/*
 * Turns one snapshot of a user's document into a Resource<Boolean> saying whether the user is
 * deleted or disabled, and sends it on the producer. The shared BooleanRef holds the last value
 * sent as a success, so consecutive snapshots succeed only when that state flips.
 */
package app.account

import logging.logError
import app.core.safeSend
import app.error.HttpErrorException
import app.error.InvalidInputException
import app.error.UnknownUserException
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

public final class SyncUserStatus(
    private val producer: ProducerScope<Resource<Boolean>>,
    private val error: FirebaseFirestoreException?,
    private val document: DocumentSnapshot?,
    private val userDeleted: Ref.BooleanRef,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result: Resource<Boolean> = try {
            // Snapshots with pending local writes fall to the else branch, and with no error that
            // yields UnknownUserException.
            if (error == null && document != null && !document.metadata.hasPendingWrites()) {
                val isProfileDeleted = document.getBoolean("delete_user") ?: false
                val isUserDisabled = document.getBoolean("disable_user") ?: false
                val value = isProfileDeleted || isUserDisabled

                // An unchanged state since the last snapshot is reported as an error
                if (this.userDeleted.element == value) {
                    ResourceError(InvalidInputException())
                } else {
                    this.userDeleted.element = value
                    ResourceSuccess(value)
                }
            } else {
                ResourceError(if (error != null) HttpErrorException(error.code.value(), error.message) else UnknownUserException())
            }
        } catch (e: Exception) {
            // Exceptions are logged and sent rather than thrown.
            scope.logError(e)
            ResourceError(e)
        }
        producer.safeSend(result)
    }
}
