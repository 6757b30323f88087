package app.dashboard

import analytics2.CoughChartOption
import analytics2.CoughListOption
import analytics2.TriggersDeleteTriggerOption
import analytics2.TriggersSelectTriggerOption
import app.display.groupEventsByHour
import app.trigger.toTriggerUiModels
import app.result.ReportDismissed
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Diffs the checked triggers against the stored ones in range: saves the newly checked, deletes the unchecked. */
internal suspend fun HomeViewModel.rebuildEvents(selectedAsChart: Boolean) {
    recordingEnabled.value = ReportDismissed
    val sourceEvents = triggersLiveData.value
    // Without a selected range the current list is empty, so every checked event counts as new.
    val currentEvents = selectedDateRange.value?.let { sourceEvents.orEmpty().toTriggerUiModels(it) } ?: emptyList()
    // Membership uses equals, so an edited event shows up as both checked and unchecked. The stored
    // events come in checked, as the sheet's loaded ones are.
    val checkedEvents = events.filterNot { it in currentEvents }
    sendEventToDispatch(TriggersSelectTriggerOption.INSTANCE, ArrayList(checkedEvents), if (selectedAsChart) CoughChartOption.INSTANCE else CoughListOption.INSTANCE)
    val uncheckedEvents = currentEvents.filterNot { it in events }
    sendEventToDispatch(TriggersDeleteTriggerOption.INSTANCE, ArrayList(uncheckedEvents), if (!selectedAsChart) CoughListOption.INSTANCE else CoughChartOption.INSTANCE)
    val checkedItems = groupEventsByHour(checkedEvents)
    // Saving runs before deleting, and the summary reflects only the delete result.
    withContext(Dispatchers.IO) { triggerRepository.saveTriggers(checkedItems) }
    val uncheckedItems = groupEventsByHour(uncheckedEvents)
    // The delete result becomes the new summary value.
    val result = withContext(Dispatchers.IO) { triggerRepository.deleteTriggers(uncheckedItems) }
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
