/*
 * Signs a user in, builds a UserRepository from its collaborators and a DeviceIdFetcher over a
 * fixed device id, then calls obtainDeviceId twice against the local replacement server. The first
 * call must register exactly one device and store it in the user's Firestore document under
 * api_device_ids, keyed by the device id. The second call must leave the server's device list at
 * one entry.
 */
package app.device

import app.account.UserSoundRepository
import app.coroutines2.SessionStore
import app.defaults.DefaultFactories
import app.firebase.sessions.SessionRepository
import app.user.UserRepository
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.YouTube
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import datetime.DateTimeProvider
import device.DeviceDataProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localization.LocaleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** J3 post-login setup: a device not yet known is registered (POST /devices) and kept in the user document. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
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

    @Test
    fun aNewDeviceIsRegisteredOnceAndStoredInTheUserDocument() {
        FirebaseAuth.getInstance().signIn("device-user", "Cy", "cy@example.com")
        val repository = UserRepository(
            UserSoundRepository(DefaultFactories.DEVICE_REPOSITORY.get()), SessionStore(), SessionRepository(),
            DateTimeProvider(), LocaleProvider(),
            YouTube.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), null).setApplicationName("test").build(),
        )
        // Both methods return the same fixed id, so whichever one the fetcher calls, the stored
        // key is android-1.
        val device = object : DeviceDataProvider {
            override fun fetchDeviceId() = "android-1"
            override fun getDeviceId() = "android-1"
        }
        val fetcher = DeviceIdFetcher(device, repository)

        // runBlocking returns only after obtainDeviceId finishes, so the server and the document
        // are checked afterwards.
        runBlocking { fetcher.obtainDeviceId() }
        assertEquals(1, server.devices.size)
        val doc = runBlocking { FirebaseFirestore.getInstance().collection("user_sounds").document("device-user").get().await() }
        // The expected map pairs the device id with whatever the server recorded for the single
        // registration.
        assertEquals(mapOf("android-1" to server.devices[0]), doc.get("api_device_ids"))

        // Known now: a second sign-in registers nothing new.
        runBlocking { fetcher.obtainDeviceId() }
        // Still one device: the second call found the id already known and registered nothing.
        assertEquals(1, server.devices.size)
    }
}
