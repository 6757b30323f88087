/*
 * Streams the user's triggers into a flow producer. A Firestore snapshot listener fires on each
 * change, and each callback launches a TriggerListLoader that turns the snapshot or error into a
 * Resource and sends it on the producer's channel.
 */
package app.belvavex

import app.result.Resource
import app.trigger2.UserTriggerDto
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class TriggerFlowCollector(
    private val repository: SoundTriggerRepository
) {
    suspend fun collect(scope: ProducerScope<Resource<List<UserTriggerDto>>>) {
        val registration = repository.fireStore
            .collection("user_sounds")
            .document(repository.uid)
            .collection("triggers")
            .addSnapshotListener { value, error ->
                scope.launch {
                    TriggerListLoader(scope, error, value).load(this)
                }
            }

        // Keep the flow open until collection stops, then detach the listener
        scope.awaitClose { registration.remove() }
    }
}
