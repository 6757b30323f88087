package app.dashboard

import app.calendar.Periods
import daterange.PeriodAll
import app.trigger.TriggerTimeItem

/** Counts the events of every period in the selected range; for a PeriodAll range the events are loaded instead. */
internal suspend fun HomeViewModel.computeCounts(allEvents: Boolean) {
    val range = if (allEvents) dateRange.value else selectedDateRange.value
    val sourceEvents = triggersLiveData.value ?: emptyList()
    // A null range also enters this branch, so a range must be set whenever this runs.
    if (range?.dateRangeType != PeriodAll) {
        showMoreState.value = Periods.build(PeriodAll, -1, range!!.startDate, range.endDate).items().map { period ->
            var count = 0
            // Both bounds are inclusive, so an event exactly at endDate is counted.
            if (sourceEvents.isNotEmpty()) for (event in sourceEvents) if (event.timestamp >= period.startDate && event.timestamp <= period.endDate) count++
            TriggerTimeItem(period, count)
        }
    } else {
        // A PeriodAll range goes to loadEvents instead of being split into periods.
        loadTriggers(range, sourceEvents, allEvents)
    }
}

/** The coroutine the chart's and the triggers tab's add-trigger buttons launch (ClickListener 10, 12). */
class ComputeCountsContinuation(
    private val viewModel: HomeViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val allEvents: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.computeCounts(allEvents)
}
