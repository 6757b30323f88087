package com.dradavia.util.work.events

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cough.ui.openHome
import app.cough.ui.waitFor
import app.services2.ServiceLocator
import com.dradavia.TestWorkManager
import com.dradavia.data.datasource.local.database.Database
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import data.events.RealtimeEventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

/** J36 through WorkManager: the app's events worker uploads the stored events to the events API under the device's server id. */
@RunWith(RobolectricTestRunner::class)
class SendEventsWorkerTest {
    companion object {
        private lateinit var server: ReplacementServer

        /** Before the App is made: its object graph takes the events API's base URL once. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ReplacementServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun installWorkManager() = TestWorkManager.install()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun storedEventsReachTheEventsServerAndAreMarkedSent() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().signIn("events-user", "Ann", "ann@example.com")
        val deviceId = ServiceLocator(app).fetchDeviceId()
        val database = Database.build(app)
        runBlocking(Dispatchers.IO) {
            FirebaseFirestore.getInstance().collection("user_sounds").document("events-user")
                .set(mapOf("api_device_ids" to mapOf(deviceId to "server-device-1"))).await()
            database.realtimeEventDao().insertAll((1..3).map { RealtimeEventEntity(1_700_000_000_000L + it * 1000L, "microphone", "cough", 0.9f, false, 1) })
        }

        val request = OneTimeWorkRequest.from(SendEventsWorker::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("server-device-1", "server-device-1", "server-device-1"), server.events.map { it.get("device_id").asString })
        assertEquals(0, runBlocking(Dispatchers.IO) { database.realtimeEventDao().getUnsent().size })
    }

    @Test
    fun homeAsksTheEventsServerForNothingWhileOffline() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, null)
        val viewModel = openHome().homeViewModel
        waitFor { viewModel.filterState.value != null }

        val sync = viewModel.viewModelScope.launch { viewModel.syncPendingEvents() }
        waitFor { sync.isCompleted }

        assertTrue(sync.isCompleted)
        assertEquals(emptyList<String>(), server.fetches)
    }
}
