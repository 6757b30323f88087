/*
 * Calls the user-id write coroutine with no user signed in and expects an UnknownUserException
 * while the local replacement server records no gateway calls. The server is started before the
 * test and stopped after signing out once it ends.
 */
package app.account

import app.defaults.DefaultFactories
import app.error.UnknownUserException
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** J8: with nobody signed in, no delete request goes to the gateway host. */
@RunWith(RobolectricTestRunner::class)
class DeleteUserRequestTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.start()
    }

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
    }

    private fun repository() = UserSoundRepository(DefaultFactories.DEVICE_REPOSITORY.get())

    @Test
    fun withoutASignedInUserNothingIsSent() {
        // runCatching captures the failure rather than failing the test, so both the error type
        // and the empty call log can be asserted.
        val error = runCatching { runBlocking { UserIdWriteCoroutine(repository())() } }.exceptionOrNull()
        assertTrue(error is UnknownUserException)
        assertTrue(server.gatewayCalls.isEmpty())
    }
}
