/*
 * Splits a period into sub-ranges and builds one result per sub-range, in range order. It first
 * clips the events to the period and turns them into sorted, distinct hour slots. It then runs
 * loadHourlyForecast for every sub-range in parallel.
 */
package app.dashboard

import app.calendar.Periods
import app.daterange.DateRangeDataModel
import app.display.toLocalTime
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Clips the events to the period, collects the hours they cover and loads every sub-period concurrently. */
internal suspend fun HomeViewModel.computeHourlySlots(
    period: DateRangeDataModel,
    previousOffset: Long,
    events: List<DateRangeDataModel>,
    timeSlots: List<Any>,
    records: List<Any>,
): List<Any> {
    val visibleRanges = Periods.build(period.dateRangeType, previousOffset, period.startDate, period.endDate).items()
    // Each event is clamped to the period bounds; for example, 08:00–12:00 against a period
    // starting at 10:00 becomes 10:00–12:00.
    val clippedEvents = events.map { event ->
        DateRangeDataModel(
            event.dateRangeType,
            if (event.startDate < period.startDate) period.startDate else event.startDate,
            if (event.endDate > period.endDate) period.endDate else event.endDate,
        )
    }
    val hourSlots = clippedEvents.flatMap { event ->
        val start = event.startDate.toLocalTime()
        val end = event.endDate.toLocalTime()
        // An event within one hour yields only its start time; otherwise it yields one slot per
        // hour that keeps the start's minutes, so 09:30–11:10 gives 09:30, 10:30 and 11:30.
        if (end.hour - start.hour == 0) listOf(start) else (start.hour..end.hour).map { hour -> start.withHour(hour) }
    }.distinct().sortedBy { it }
    return coroutineScope {
        // awaitAll returns results in the order of visibleRanges, and a failure in any load
        // cancels the other loads.
        visibleRanges.map { range -> async { loadHourlyForecast(range, timeSlots, period, hourSlots, records) } }.awaitAll()
    }
}

/** One row of the history list: HourlyForecastLoader run for the row's range. */
@Suppress("UNCHECKED_CAST")
internal suspend fun HomeViewModel.loadHourlyForecast(
    range: DateRangeDataModel,
    coughs: List<Any>,
    period: DateRangeDataModel,
    hourSlots: List<java.time.LocalTime>,
    triggers: List<Any>,
): Any = kotlinx.coroutines.coroutineScope {
    (HourlyForecastLoader(range, coughs, this@loadHourlyForecast, period, hourSlots, triggers, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any).invoke(this)
}
