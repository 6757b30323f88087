package app.startup

import collectors.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest
import app.network.ConnectivityManager2
import app.realtime.RealtimeCollectTask

internal class AnalyticsEventCollector(
    private val viewModel: MainViewModel
) {

    /**
     * transformLatest cancels the task for the previous network state when a new one arrives. The
     * cast throws if the manager is not a ConnectivityManager2.
     */
    suspend fun collect(
        scopeRef: CoroutineScope
    ) {

        (viewModel.connectivityManager as ConnectivityManager2).networkFlow
            .transformLatest(
                transform = RealtimeCollectTask(
                    viewModel = viewModel,
                )
            )
            .collect(
                collector = EventCollector(
                    scopeRef = scopeRef,
                    topLevelViewModel = viewModel
                )
            )
    }
}
