/*
 * Turns one snapshot-listener callback into a Resource and sends it on the producer channel. A
 * snapshot that arrives with no error becomes a ResourceSuccess of mapped UserTriggerDto, and
 * anything else becomes a ResourceError. Exceptions thrown while mapping are logged and also sent
 * as errors, so the flow receives a value for every callback.
 */
package app.belvavex

import app.error.HttpErrorException
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import app.trigger2.UserTriggerDto
import app.firestore.toUserTrigger
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import logging.DebugLog
import app.error.UnknownUserException
import helpers.sendSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class TriggerListLoader(
    private val channel: ProducerScope<Resource<List<UserTriggerDto>>>,
    private val error: FirebaseFirestoreException?,
    private val query: QuerySnapshot?
) {
    suspend fun load(scope: CoroutineScope) {
        val result: Resource<List<UserTriggerDto>> = try {
            if (error == null && query != null) {
                // toUserTrigger runs for each document, so a single failing document turns the
                // whole batch into an error through the catch below.
                val triggers = query.documents.map { it.toUserTrigger() }
                ResourceSuccess(triggers)
            } else {
                // Without a snapshot, report the listener's error or an unknown user
                val exception = if (error != null) HttpErrorException(error.code.value(), error.message) else UnknownUserException()
                ResourceError(exception)
            }
        } catch (exception: Exception) {
            DebugLog.log(scope, exception)
            ResourceError(exception)
        }
        channel.sendSafely(result)
    }
}
