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

class RemoteConfigUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    lateinit var remoteConfigRepository: ConfigHolder

    init {
         // Each worker instance builds its own AppComponent instead of taking one from the
         // application context.
         remoteConfigRepository = AppComponent(ServiceModule(), AnalyticsModule(), context)
             .remoteConfigRepositoryProvider
             .get() as ConfigHolder
    }

    override suspend fun doWork(): Result {
        // The work reports success whatever the fetch finds.
        Checks.fetchConfig(remoteConfigRepository)
        return Result.success()
    }
}
