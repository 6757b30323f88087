/*
 * Signs a user in and starts collecting the repository's sounds-collection callback flow. It then
 * merges disable_user=true into that user's Firestore document and expects the first emitted value
 * to be a success carrying true.
 */
package app.account

import app.defaults.DefaultFactories
import app.flow.OperatorFlow
import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J3: the signed-in user's document marked disabled reaches the listener that logs the device out. */
@RunWith(RobolectricTestRunner::class)
class UserStateListenerTest {
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun aDisabledUserIsReported() = runBlocking {
        FirebaseAuth.getInstance().signIn("state-user", "Bo", "bo@example.com")
        val repository = UserSoundRepository(DefaultFactories.DEVICE_REPOSITORY.get())
        val states = OperatorFlow(callbackFlow<Resource<Boolean>> { repository.soundsCollection(this) }, 6)
        // Starting undispatched runs the collector up to its first suspension at once, so the
        // listeners exist before the document is written. The five-second timeout keeps a missing
        // emission from hanging runBlocking.
        val first = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { states.first() } }
        yield() // the listeners are registered; the document has no flag yet

        // A merge write adds only this flag, and await() suspends until the write completes.
        FirebaseFirestore.getInstance().collection("user_sounds").document("state-user")
            .set(mapOf("disable_user" to true), SetOptions.merge()).await()

        assertEquals(true, (first.await() as ResourceSuccess<*>).data)
    }
}
