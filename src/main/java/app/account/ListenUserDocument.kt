/*
 * Streams the current user's migration status: each snapshot or listener error on the user's
 * document is handed to ReadMigrationStatus, which sends one Resource per event.
 */
package app.account

import app.result.Resource
import app.task.TaskStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

public final class ListenUserDocument(
    private val owner: UserSoundRepository,
) {
    suspend operator fun invoke(producer: ProducerScope<Resource<TaskStatus>>) {
        val registration = this.owner.fireStore.document(this.owner.getUserId())
                .addSnapshotListener { snapshot, error ->
                    producer.launch { ReadMigrationStatus(producer, error, snapshot).invoke(this) }
                }
        // Suspends until the channel closes, then removes the listener so no further snapshots are
        // delivered.
        producer.awaitClose { registration.remove() }
    }
}
