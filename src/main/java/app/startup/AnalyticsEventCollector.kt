package app.startup

import collectors.EventCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest
import app.network.NetworkMonitor
import app.realtime.RealtimeCollectTask

internal class AnalyticsEventCollector(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine MainActivity launches in onResume. */
    override suspend fun invoke(scope: CoroutineScope) = collect(scope)

    /**
     * transformLatest cancels the task for the previous network state when a new one arrives. The
     * cast throws if the manager is not a NetworkMonitor.
     */
    suspend fun collect(
        scopeRef: CoroutineScope
    ) {

        (viewModel.connectivityManager as NetworkMonitor).networkFlow
            .transformLatest<Any?, Any?> {
                RealtimeCollectTask(
                    kind = 1, owner = viewModel,
                )(this, it)
            }
            .collect(
                collector = EventCollector(
                    scopeRef = scopeRef,
                    topLevelViewModel = viewModel
                )
            )
    }
}
