package com.dradavia.util.work.remoteconfig

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import app.preferences.SyncPreferences
import com.dradavia.TestWorkManager
import com.dradavia.presentation.main.MainActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J38 through WorkManager: home's start enqueues the worker as unique work; the worker builds
 * its own component, takes the remote config repository from it and fetches the latest config;
 * the work succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigUpdateWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun installWorkManager() = TestWorkManager.install()

    @Test
    fun fetchesTheConfig() {
        val request = OneTimeWorkRequest.from(RemoteConfigUpdateWorker::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        var info: WorkInfo? = null
        while (info?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
    }

    @Test
    fun homeEnqueuesItAsUniqueWork() {
        SyncPreferences(app).prefs.edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RemoteConfigUpdateWorker").get()
        assertEquals(listOf(true), infos.map { RemoteConfigUpdateWorker::class.java.name in it.tags })
    }
}
