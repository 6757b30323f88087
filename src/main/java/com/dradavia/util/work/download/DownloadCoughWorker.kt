/*
 * Hands cough recording files, given as paths in the worker input, to the injected download
 * manager, naming each one "Cough_" plus its timestamp in the device time zone. doWork first
 * checks the two parallel input arrays. It then posts an ongoing progress notification and waits
 * five seconds. Next it requests one download per path and timestamp pair, in input order, and
 * removes the notification when the loop ends or throws. downloadManager must be injected in init
 * before doWork runs.
 */
package com.dradavia.util.work.download

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.coughtracker.R
import downloader.DownloadManager
import downloader.DownloadRequest
import kotlinx.coroutines.delay
import logging.DebugLog
import app.notification.CoughSyncChannel
import provider.Injector
import app.provider.Provider
import utils.NotificationUtils
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class DownloadCoughWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * KEY_COUGHS holds an array of file paths and KEY_TIMESTAMP an array of epoch milliseconds,
     * matched by index.
     */
    companion object {
        const val KEY_COUGHS = "coughs"
        const val KEY_TIMESTAMP = "timestamp"
        @JvmField val TAG = DownloadCoughWorker::class.java.name
    }

    @Inject
    lateinit var downloadManager: DownloadManager

    private val notificationManager by lazy {
        context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }

    /**
     * hh is the 12-hour clock and the trailing a adds the AM/PM marker, which Locale.US keeps
     * fixed whatever the device language.
     */
    private val timestampFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.MM.dd_hh.mm.ssa").withLocale(Locale.US)

    /**
     * Assigns downloadManager only when the application context is a Provider<Injector>; otherwise
     * the field stays unassigned here.
     */
    init {
        (context.applicationContext as? Provider<Injector>)
            ?.provide()
            ?.inject(this)
    }

    override suspend fun doWork(): Result {
        // A missing key, or a value of another array type, makes the cast yield null, and the work
        // fails without retry.
        val rawCoughs = (inputData.keyValueMap[KEY_COUGHS] as? Array<String>)
            ?: return Result.failure()
        val coughs = rawCoughs.toList()

        val rawTimestamps = (inputData.keyValueMap[KEY_TIMESTAMP] as? Array<Long>)?.toLongArray()
            ?: return Result.failure()
        val timestamps = rawTimestamps.toList()

        // For example, three paths with two timestamps fail here, before any notification is
        // shown.
        if (coughs.size != timestamps.size) {
            return Result.failure()
        }

        val builder = NotificationUtils.createBuilder(applicationContext, notificationManager, CoughSyncChannel()).apply {
            setContentTitle("Downloading")
            setSmallIcon(R.drawable.ic_logo_white)
            setOngoing(true)
            setProgress(100, 0, true)
        }

        val notification = builder.build()
        // The same id 9594 is passed to cancel in the finally block, so the two must stay in step.
        notificationManager.notify(9594, notification)

        delay(5000)

        val coughFiles = coughs.map(::File)
        // Timestamps that fall in the same second give identical names.
        val timestampList = timestamps.map {
            val instant = Instant.ofEpochMilli(it)
            val zonedDateTime = instant.atZone(ZoneId.systemDefault())
            "Cough_" + zonedDateTime.format(timestampFormat)
        }

        // Each pair holds the target file name and the source cough file
        val pathFiles = timestampList.zip(coughFiles)

        DebugLog.log(TAG, "Coughs count ${pathFiles.size}", false)

        // The notification is removed even when a download throws, and the exception still leaves
        // doWork, so no success is returned.
        try {
        pathFiles.forEach {
            downloadManager.download(
                DownloadRequest(
                    source = it.second,
                    filename = it.first
                )
            )
            DebugLog.log(TAG, "Cough downloaded ${it.first}", false)
        }
        } finally {
            notificationManager.cancel(9594)
        }

        return Result.success()
    }
}
