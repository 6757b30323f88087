/*
 * Bridges Firebase auth state changes into the producer by registering a UserAuthStateListener
 * built around it, and keeps it registered while the channel is open.
 */
package app.account

import app.result.Resource
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public final class RegisterAuthListener(
    private val owner: UserSoundRepository,
) {
    suspend operator fun invoke(producer: ProducerScope<Resource<Boolean>>) {
        val firebaseAuthStateListener = UserAuthStateListener(producer)
        (this.owner.auth as FirebaseAuth).addAuthStateListener(firebaseAuthStateListener)
        // The same listener instance is removed when the channel closes.
        producer.awaitClose {
            (this.owner.auth as FirebaseAuth).removeAuthStateListener(firebaseAuthStateListener)
        }
    }
}
