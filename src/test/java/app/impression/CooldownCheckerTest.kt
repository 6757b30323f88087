/*
 * Runs CooldownChecker against the UserRepository from the app's own dependency graph, with the
 * user's document in the user_sounds collection as its data. For a new user, the first check
 * returns false and stores rate_us_data with attempt 1. After the document is rewritten with
 * shown_timestamp 25 hours back, the check returns true. After ImpressionRecorder records an
 * accepted impression, it returns false again.
 */
package app.impression

import app.user.UserRepository
import app.android.DispatchingInjector
import app.injection.AppComponent
import app.injection.SwitchingProvider2
import com.dradavia.presentation.main.MainActivity
import com.dradavia.App
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J27: the rate-the-app prompt waits for its interval (24 h after the first record) and stops once accepted. */
@RunWith(RobolectricTestRunner::class)
class CooldownCheckerTest {
    /**
     * A getter rather than a stored value, so every access asks the current FirebaseFirestore
     * instance for the collection.
     */
    private val users get() = FirebaseFirestore.getInstance().collection("user_sounds")

    @After
    fun cleanUp() {
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.getInstance().clearPersistence()
    }

    @Test
    fun firstCheckStartsTheCooldownAndAnAcceptedPromptEndsIt() {
        FirebaseAuth.getInstance().signIn("rate-user", "Ann", "ann@example.com")
        val repository = graph().uploadClientProvider.get() as UserRepository
        assertFalse(runBlocking { CooldownChecker(repository).isCooldownElapsed() })
        val stored = users.document("rate-user").get().result.get("rate_us_data") as Map<*, *>
        assertEquals(1L, stored["attempt"])

        // 25 × 3600 × 1000 = 90 000 000 ms before now, one hour beyond a 24-hour interval.
        val dayAndAHourAgo = System.currentTimeMillis() - 25 * 3600 * 1000L
        users.document("rate-user").set(mapOf("rate_us_data" to mapOf("attempt" to 1, "status" to "UNKNOWN", "shown_timestamp" to dayAndAHourAgo)))
        assertTrue(runBlocking { CooldownChecker(repository).isCooldownElapsed() })

        runBlocking { ImpressionRecorder(repository).recordImpression(true) }
        assertFalse(runBlocking { CooldownChecker(repository).isCooldownElapsed() })
    }

    /** The App's own object graph, as its injector for MainActivity holds it. */
    private fun graph(): AppComponent {
        // Reaches the graph through the injector factory registered for MainActivity. The casts
        // require the App's component to be a DispatchingInjector and that factory a
        // SwitchingProvider2, and fail with ClassCastException otherwise.
        val injector = (RuntimeEnvironment.getApplication() as App).component as DispatchingInjector
        return (injector.injectorFactories[MainActivity::class.java] as SwitchingProvider2).singletonComponent
    }
}
