package app.calendar

import app.daterange.DateRangeDataModel
import daterange.PeriodAll
import daterange.PeriodType
import daterange.PeriodYear
import java.util.Calendar

/**
 * The rows of a picked range on home: a day (PeriodAll) splits into its hours, a year into its
 * months, any other range into its days. Each row is a range of the picked type, both ends
 * inclusive, the last one cut at the range's end.
 */
class Periods private constructor(
    private val type: PeriodType,
    private val start: Long,
    private val end: Long,
) {
    fun items(): List<DateRangeDataModel> {
        val field = when (type) {
            is PeriodAll -> Calendar.HOUR_OF_DAY
            is PeriodYear -> Calendar.MONTH
            else -> Calendar.DAY_OF_MONTH
        }
        val result = ArrayList<DateRangeDataModel>()
        val calendar = Calendar.getInstance().apply { timeInMillis = start }
        while (calendar.timeInMillis <= end) {
            val rowStart = calendar.timeInMillis
            calendar.add(field, 1)
            result.add(DateRangeDataModel(type, rowStart, minOf(calendar.timeInMillis - 1, end)))
        }
        return result
    }

    companion object {
        fun build(type: PeriodType, offset: Long, start: Long, end: Long): Periods = Periods(type, start, end)
    }
}
