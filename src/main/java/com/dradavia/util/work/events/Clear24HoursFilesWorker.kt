/*
 * A WorkManager coroutine worker that deletes plain files older than 24 hours from three
 * directories and always reports success. The companion's EventWorkerHelper schedules it through
 * enqueue. The init block injects syncHelper, which must happen before doWork reads the directory
 * paths.
 */
package com.dradavia.util.work.events

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.provider.Provider
import app.storage.DirectoryProvider
import app.tasks.EventWorkerHelper
import java.io.File
import javax.inject.Inject
import provider.Injector

/**
 * Removes the audio files (raw segments, samples, peak clips) older than 24 hours.
 */
class Clear24HoursFilesWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object Scheduler {
        @JvmField
        val TAG = Clear24HoursFilesWorker::class.java.name

        @JvmField
        val Companion = EventWorkerHelper(1)

        private const val MAX_AGE_MILLIS = 24 * 60 * 60 * 1000L

        fun enqueue(context: Context) = Companion.scheduleWork(context)
    }

    @Inject
    lateinit var syncHelper: DirectoryProvider

    init {
        (applicationContext as? Provider<Injector>)
            ?.provide()
            ?.inject(this)
    }

    override suspend fun doWork(): Result {
        // With now at 100,000,000 ms, oldest is 13,600,000. A file modified at 13,000,000 is
        // deleted, and one modified at 14,000,000 is kept.
        val oldest = System.currentTimeMillis() - MAX_AGE_MILLIS
        listOf(syncHelper.rawDirectory, syncHelper.samplesDirectory, syncHelper.peaksDirectory).forEach { dir ->
            File(dir).listFiles()?.forEach { file ->
                if (file.isFile && file.lastModified() < oldest) {
                    // A failed delete is ignored, so the file is left for a later run.
                    file.delete()
                }
            }
        }
        return Result.success()
    }
}
