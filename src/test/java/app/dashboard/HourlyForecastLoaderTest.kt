/*
 * Builds an HourlyForecastLoader for the 9:00 hour of one day and runs it directly to get its
 * CoughListItem. Of three coughs, at 9:10, 9:50 and 10:05, the row must keep two, have type 1 and
 * carry the hour's range.
 */
package app.dashboard

import app.cough.list.CoughListItem
import app.daterange.DateRangeDataModel
import daterange.PeriodAll
import event.Aggregation
import event.Event
import event.Metric
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** J21: a history row holds the coughs of its own hour (both ends included) and the day's row type. */
class HourlyForecastLoaderTest {
    /**
     * clear() drops the current time's seconds and milliseconds, so the same arguments always give
     * the same instant.
     */
    private fun at(hour: Int, minute: Int) =
        Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, 2, hour, minute) }.timeInMillis

    private fun cough(time: Long, count: Int) = Event(time, "sensor", Metric.COUGH, 0f, count, Aggregation.HOURLY, 0)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun rowKeepsTheCoughsOfItsHour() = runBlocking {
        val day = DateRangeDataModel(PeriodAll, at(0, 0), at(23, 59))
        // The hour ends one millisecond before 10:00, which puts the 10:05 cough outside it.
        val nine = DateRangeDataModel(PeriodAll, at(9, 0), at(10, 0) - 1)
        val coughs = listOf(cough(at(9, 10), 2), cough(at(9, 50), 1), cough(at(10, 5), 4))
        val loader = HourlyForecastLoader(nine, coughs, null, day, emptyList<Any>(), emptyList<Any>(), null)
        // Casting to a suspend function with a CoroutineScope receiver lets the test invoke the
        // loader with the runBlocking scope.
        val row = (loader as suspend CoroutineScope.() -> Any).invoke(this) as CoughListItem
        assertEquals(2, row.events.size)
        assertEquals(1, row.type)
        assertEquals(nine, row.dateRange)
    }
}
