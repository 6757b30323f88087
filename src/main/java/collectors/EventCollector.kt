package collectors

import app.startup.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Receives the unsent realtime events while the app is in front and online, and sends them in the
 * given scope.
 */
internal class EventCollector(
    private val scopeRef: CoroutineScope,
    private val topLevelViewModel: MainViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as? Collection<*>)?.isEmpty() == true) return
        scopeRef.launch { topLevelViewModel.sendEventsUseCase.syncUserEvents() }
    }
}
