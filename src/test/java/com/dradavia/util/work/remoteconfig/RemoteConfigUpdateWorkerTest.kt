package com.dradavia.util.work.remoteconfig

import android.app.Application
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import com.dradavia.TestWorkManager
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J38 through WorkManager: the worker builds its own component, takes the remote config
 * repository from it and fetches the latest config; the work succeeds.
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
}
