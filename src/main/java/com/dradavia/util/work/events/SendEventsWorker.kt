/*
 * Runs the injected UserEventSync once per run and reports success. Scheduling goes through an
 * EventWorkerHelper held in the companion.
 */
package com.dradavia.util.work.events

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import provider.Injector
import app.provider.Provider
import app.sync.UserEventSync
import app.tasks.EventWorkerHelper
import javax.inject.Inject

class SendEventsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object Scheduler {
        @JvmField
        val TAG = SendEventsWorker::class.java.name

        /**
         * The companion object is named Scheduler, but this field is literally named Companion;
         * enqueue delegates to its scheduleWork.
         */
        @JvmField
        val Companion = EventWorkerHelper(0)

        fun enqueue(context: Context) = Companion.scheduleWork(context)
    }

    @Inject
    lateinit var sendEventsUseCase: UserEventSync

    /**
     * As in the download worker, injection happens only when the application context is a
     * Provider<Injector>.
     */
    init {
        (applicationContext as? Provider<Injector>)
            ?.provide()
            ?.inject(this)
    }

    /**
     * Success follows whenever syncUserEvents returns; any exception it throws leaves doWork
     * uncaught.
     */
    override suspend fun doWork(): Result {
        sendEventsUseCase.syncUserEvents()
        return Result.success()
    }
}
