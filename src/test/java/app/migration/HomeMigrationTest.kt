package app.migration

import android.view.View
import android.widget.TextView
import app.cough.ui.openHome
import app.cough.ui.waitFor
import app.preferences.SyncPreferences
import com.coughtracker.R
import com.dradavia.TestWorkManager
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ReplacementServer

/**
 * Home follows the user's data migration from the start: each migration_status of the user
 * document goes through UserMigrationHandler, and home's banner shows it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMigrationTest {

    companion object {
        private lateinit var server: ReplacementServer

        /** Started before the app, whose REST client reads the server's address when the app builds it. */
        @BeforeClass @JvmStatic
        fun startServer() { server = ReplacementServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun installWorkManager() = TestWorkManager.install()

    @Test
    fun bannerFollowsTheMigrationAndTheHandlerActsOnEachStatus() {
        val user = FirebaseFirestore.getInstance().collection("user_sounds").document("uid-home")
        user.set(mapOf("migration_status" to "in_progress"))
        // Sign-in sets this flag for a user whose document holds a migration status.
        val prefs = SyncPreferences(RuntimeEnvironment.getApplication()).prefs
        prefs.edit().putBoolean("key_sp_migration_should_subscribe", true).commit()
        val banner = openHome().findCachedView(R.id.tvMigrationStatus) as TextView
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals("Moving your data…", banner.text.toString())

        user.set(mapOf("migration_status" to "wait"))
        waitFor { server.gatewayCalls.isNotEmpty() }
        assertTrue(server.gatewayCalls.toString(), server.gatewayCalls.single().startsWith("migrate_user") &&
            server.gatewayCalls.single().contains("\"migration_action\":\"start\""))

        user.set(mapOf("migration_status" to "done"))
        waitFor { banner.text.toString() == "Your data has been moved" }
        assertEquals("Your data has been moved", banner.text.toString())
        assertEquals("finalize", user.get().result.getString("migration_status"))
        // Five seconds after finalize the banner is hidden and the flag is off.
        waitFor { banner.visibility == View.GONE }
        assertEquals(View.GONE, banner.visibility)
        assertFalse(prefs.getBoolean("key_sp_migration_should_subscribe", true))
    }
}
