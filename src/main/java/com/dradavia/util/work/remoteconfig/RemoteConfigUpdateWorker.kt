/*
 * Refreshes remote configuration on a schedule. enqueue registers a periodic unique request for
 * this worker. Each run passes the ConfigHolder to Checks.fetchConfig and reports success. The
 * holder comes from an AppComponent built in init rather than being injected.
 */
package com.dradavia.util.work.remoteconfig

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import config.ConfigHolder
import analytics2.AnalyticsModule
import app.module.ServiceModule
import app.display.Checks
import app.injection.AppComponent
import java.util.concurrent.TimeUnit
import workmanager.WorkManagerBridge
import workrequest.PeriodicRequestBuilder
import workrequest.WorkConstraints

class RemoteConfigUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    lateinit var remoteConfigRepository: ConfigHolder

    companion object {
        /** Every 15 minutes on a network, as unique work under the worker's name. */
        fun enqueue(context: Context) {
            val builder = PeriodicRequestBuilder(RemoteConfigUpdateWorker::class.java, 15, TimeUnit.MINUTES)
            builder.spec.constraints = WorkConstraints(2, false, false, false, false, -1, -1, LinkedHashSet<Any>())
            builder.tags.add("RemoteConfigUpdateWorker")
            // The fixed name "RemoteConfigUpdateWorker" keys the unique work, so repeated enqueue
            // calls refer to the same entry.
            WorkManagerBridge.getInstance(context).enqueueUnique("RemoteConfigUpdateWorker", builder.build())
        }
    }

    init {
         // A new AppComponent, with new ServiceModule and AnalyticsModule instances, is built for
         // every worker instance, and the provider's result is cast to ConfigHolder.
         remoteConfigRepository = AppComponent(ServiceModule(), AnalyticsModule(), context)
             .remoteConfigRepositoryProvider
             .get() as ConfigHolder
    }

    override suspend fun doWork(): Result {
        // Success is reported whenever fetchConfig returns, whatever it fetched.
        Checks.fetchConfig(remoteConfigRepository)
        return Result.success()
    }
}
