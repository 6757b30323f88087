package app.dashboard

import analytics2.AnalyticsTracker
import analytics2.CoughChartOption
import analytics2.CoughListOption
import analytics2.TriggerEvent
import analytics2.TriggersDeleteTriggerOption
import app.display.toTriggerItem
import app.trigger.TriggerContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Finds a trigger by title, tracks its removal and deletes it. */
internal suspend fun HomeViewModel.findMatchingItem(
    content: TriggerContent?,
    title: String,
    saveAsChart: Boolean,
) {
    // Titles match ignoring case and the first hit wins; null content or no match tracks and deletes
    // nothing.
    val direct = content?.triggers?.find { it.title.equals(title, true) }
    val item = direct?.toTriggerItem()
    if (item != null) {
        val selectedAsChart = saveAsChart
        val selectionAction = if (selectedAsChart) CoughChartOption.INSTANCE else CoughListOption.INSTANCE
        // Tracking runs before the delete, so the event is dispatched even if deleting fails.
        AnalyticsTracker.dispatch(TriggerEvent(TriggersDeleteTriggerOption.INSTANCE, item.title, selectionAction))
        listOf(item).let { list ->
            withContext(Dispatchers.IO) {
                triggerRepository.deleteTriggers(events = list)
            }
        }
    }
}
