package app.calendar

import daterange.PeriodAll
import daterange.PeriodWeek
import daterange.PeriodYear
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** J21: the history list has a row per hour of a day, per day of a week and per month of a year. */
class PeriodsTest {
    private fun at(year: Int, month: Int, day: Int) =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis

    @Test
    fun dayHasOneRowPerHour() {
        val start = at(2026, Calendar.MARCH, 2)
        val rows = Periods.build(PeriodAll, 0, start, at(2026, Calendar.MARCH, 3) - 1).items()
        assertEquals(24, rows.size)
        assertEquals(start + 3_600_000 - 1, rows[0].endDate)
        assertEquals(at(2026, Calendar.MARCH, 3) - 1, rows[23].endDate)
    }

    @Test
    fun weekHasSevenDaysAndYearTwelveMonths() {
        assertEquals(7, Periods.build(PeriodWeek, 0, at(2026, Calendar.MARCH, 2), at(2026, Calendar.MARCH, 9) - 1).items().size)
        val months = Periods.build(PeriodYear, 0, at(2026, Calendar.JANUARY, 1), at(2027, Calendar.JANUARY, 1) - 1).items()
        assertEquals(12, months.size)
        assertEquals(at(2026, Calendar.FEBRUARY, 1), months[1].startDate)
    }
}
