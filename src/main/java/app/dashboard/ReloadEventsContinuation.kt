package app.dashboard

import app.daterange.DateRangeDataModel

/** Loads the events of the given range. */
internal suspend fun HomeViewModel.reloadEvents(allEvents: Boolean, range: DateRangeDataModel) {
    // A missing events value is treated as an empty list.
    val sourceEvents = (if (allEvents) triggersState else eventsState).value ?: emptyList()
    loadEvents(range = range, events = sourceEvents, allEvents = allEvents)
}
