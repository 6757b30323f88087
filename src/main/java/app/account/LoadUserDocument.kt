/*
 * Watches the document for the given uid and reports, through SyncUserStatus, whether that user is
 * deleted or disabled, launching one coroutine per snapshot event.
 */
package app.account

import app.result.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

public final class LoadUserDocument(
    private val owner: UserSoundRepository,
    private val uid: String,
) {
    suspend operator fun invoke(producer: ProducerScope<Resource<Boolean>>) {
        // Last reported deleted/disabled state, shared across snapshots
        val userDeleted = Ref.BooleanRef()
        // The same BooleanRef goes to every SyncUserStatus call, so each one compares against the
        // state the last success stored.
        val registration = this.owner.fireStore.document(this.uid)
                .addSnapshotListener { snapshot, error ->
                    producer.launch { SyncUserStatus(producer, error, snapshot, userDeleted).invoke(this) }
                }
        producer.awaitClose { registration.remove() }
    }
}
