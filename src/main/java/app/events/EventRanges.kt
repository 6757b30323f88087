package app.events

import app.daterange.DateRangeDataModel
import app.trigger.TriggerUiModel

/** The items whose time falls inside the range (both ends included); none when there are no items. */
fun eventsInRange(events: List<TriggerUiModel>?, range: DateRangeDataModel): List<TriggerUiModel> =
    events.orEmpty().filter { it.timestamp in range.startDate..range.endDate }
