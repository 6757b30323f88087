/*
 * Runs Clear24HoursFilesWorker through the test WorkManager against files created in the app's
 * raw, samples and peaks directories. The test polls the work's state on the main looper for up to
 * 30 s. It then checks both the outcome and which files remain.
 */
package com.dradavia.util.work.events

import android.app.Application
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.storage.AppDirectories
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.dradavia.TestWorkManager
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J37 through WorkManager: the worker, injected through the App, removes the audio files older
 * than 24 hours from raw, samples and peaks, and keeps the newer ones.
 */
@RunWith(RobolectricTestRunner::class)
class Clear24HoursFilesWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun installWorkManager() = TestWorkManager.install()

    @Test
    fun removesOnlyFilesOlderThanADay() {
        val dirs = AppDirectories(app)
        // 86,400,000 ms before now; old files are dated one minute earlier still, about 24 h 01
        // min old.
        val dayAgo = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        val old = listOf(dirs.rawDirectory, dirs.samplesDirectory, dirs.peaksDirectory).map { dir ->
            File(dir, "old.pcm").apply { writeText("x"); setLastModified(dayAgo - 60_000L) }
        }
        // Written now, so its modification time is current; it sits in peaks beside an old file,
        // so age alone must decide.
        val fresh = File(dirs.peaksDirectory, "fresh.wav").apply { writeText("x") }

        val request = OneTimeWorkRequest.from(Clear24HoursFilesWorker::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        var info: WorkInfo? = null
        // isFinished covers succeeded, failed and cancelled, so the loop also stops on failure,
        // which is caught below.
        while (info?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()
        }

        // info stays null if the loop never fetched it, which fails this assertion too.
        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        old.forEach { assertFalse(it.path, it.exists()) }
        assertTrue(fresh.exists())
    }
}
