package app.dashboard

import analytics2.CoughChartOption
import analytics2.CoughListOption
import analytics2.TriggersDeleteTriggerOption
import analytics2.TriggersSelectTriggerOption
import app.display.groupEventsByHour
import app.events.eventsInRange
import app.result.ReportDismissed
import app.triggers.TriggersRepository
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Diffs the in-range events against the stored list, logs both sides, saves the added and deletes the removed events. */
internal suspend fun HomeViewModel.rebuildEvents(selectedAsChart: Boolean) {
    summaryTrigger.value = ReportDismissed
    val sourceEvents = (if (selectedAsChart) triggersState else eventsState).value
    // Without a selected range the current list is empty, so every stored event counts as removed.
    val currentEvents = selectedRangeState.value?.let { eventsInRange(sourceEvents, it) } ?: emptyList()
    // Membership uses equals, so an edited event shows up as both removed and added.
    val removedEvents = eventsList.filterNot { it in currentEvents }
    logEvents(TriggersSelectTriggerOption, removedEvents, if (selectedAsChart) CoughChartOption else CoughListOption)
    val addedEvents = currentEvents.filterNot { it in eventsList }
    logEvents(TriggersDeleteTriggerOption, addedEvents, if (!selectedAsChart) CoughListOption else CoughChartOption)
    val hourlyEvents = groupEventsByHour(addedEvents)
    // Saving runs before deleting, and the summary reflects only the delete result.
    withContext(Dispatchers.IO) { (triggerRepository as TriggersRepository).saveTriggers(hourlyEvents) }
    val removedItems = groupEventsByHour(removedEvents)
    // The delete result becomes the new summary value.
    val result = withContext(Dispatchers.IO) { (triggerRepository as TriggersRepository).deleteTriggers(removedItems) }
    summaryTrigger.value = DebugLog.toResource(result)
}
