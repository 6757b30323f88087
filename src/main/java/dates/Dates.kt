package dates

import java.util.Calendar

/**
 * Calendar helpers of the swipe date switcher.
 */
fun currentCalendar(): Calendar = Calendar.getInstance()

fun calendarAt(timeInMillis: Long): Calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

fun Calendar.toStartOfDay() {
    for (field in intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) {
        set(field, getActualMinimum(field))
    }
}

fun Calendar.toEndOfDay() {
    for (field in intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) {
        set(field, getActualMaximum(field))
    }
}

/** One calendar per day, from the day of start to the day of end. */
fun daysBetween(start: Long, end: Long): List<Calendar> {
    val days = ArrayList<Calendar>()
    val day = calendarAt(start).apply { toStartOfDay() }
    while (day.timeInMillis <= end) {
        days.add(day.clone() as Calendar)
        day.add(Calendar.DAY_OF_YEAR, 1)
    }
    return days
}
