package app.dashboard

import analytics2.CoughChartOption
import analytics2.CoughListOption
import analytics2.TriggersDeleteTriggerOption
import analytics2.TriggersSelectTriggerOption
import app.display.groupEventsByHour
import app.trigger.toTriggerUiModels
import app.result.ReportDismissed
import app.triggers.TriggersRepository
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Diffs the checked triggers against the stored ones in range: saves the newly checked, deletes the unchecked. */
internal suspend fun HomeViewModel.rebuildEvents(selectedAsChart: Boolean) {
    recordingEnabled.value = ReportDismissed
    val sourceEvents = triggersLiveData.value
    // Without a selected range the current list is empty, so every stored event counts as removed.
    val currentEvents = selectedDateRange.value?.let { sourceEvents.orEmpty().toTriggerUiModels(it) } ?: emptyList()
    // Membership uses equals, so an edited event shows up as both removed and added. The stored
    // events come in checked, as the sheet's loaded ones are.
    val removedEvents = events.filterNot { it in currentEvents }
    sendEventToDispatch(TriggersSelectTriggerOption.INSTANCE, ArrayList(removedEvents), if (selectedAsChart) CoughChartOption.INSTANCE else CoughListOption.INSTANCE)
    val addedEvents = currentEvents.filterNot { it in events }
    sendEventToDispatch(TriggersDeleteTriggerOption.INSTANCE, ArrayList(addedEvents), if (!selectedAsChart) CoughListOption.INSTANCE else CoughChartOption.INSTANCE)
    val hourlyEvents = groupEventsByHour(removedEvents)
    // Saving runs before deleting, and the summary reflects only the delete result.
    withContext(Dispatchers.IO) { (triggerRepository as TriggersRepository).saveTriggers(hourlyEvents) }
    val removedItems = groupEventsByHour(addedEvents)
    // The delete result becomes the new summary value.
    val result = withContext(Dispatchers.IO) { (triggerRepository as TriggersRepository).deleteTriggers(removedItems) }
    recordingEnabled.value = DebugLog.toResource(result)
}

/** The coroutine HomeClickListener launches when the trigger sheet's add button is tapped. */
class RebuildEventsContinuation(
    private val viewModel: HomeViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val selectedAsChart: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.rebuildEvents(selectedAsChart)
}
