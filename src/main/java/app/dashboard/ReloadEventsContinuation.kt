package app.dashboard

import app.daterange.DateRangeDataModel

/** Loads the events of the given range. */
internal suspend fun HomeViewModel.reloadEvents(allEvents: Boolean, range: DateRangeDataModel) {
    // A missing events value is treated as an empty list.
    val sourceEvents = triggersLiveData.value ?: emptyList()
    loadTriggers(range, sourceEvents, allEvents)
}

/** The coroutine HomeFragmentHandler (mode 7) launches when a time slot is picked for triggers. */
class ReloadEventsContinuation(
    private val allEvents: Boolean,
    private val viewModel: HomeViewModel,
    private val range: DateRangeDataModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.reloadEvents(allEvents, range)
}
