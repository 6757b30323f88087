package utils

import android.view.View
import android.widget.ProgressBar
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.display.Checks
import java.util.Calendar

/**
 * Calendar, view and navigation helpers of the home screen.
 */
fun currentCalendar(): Calendar = Calendar.getInstance()

/** Today at hour:minute:00.000. */
fun calendarAt(hour: Int, minute: Int): Calendar = Checks.todayAt(hour, minute)

fun setStartOfDay(calendar: Calendar) = Checks.truncateToDay(calendar)

fun setEndOfDay(calendar: Calendar) = Checks.setEndOfDay(calendar)

/** The calendar's day, from its first to its last millisecond. */
fun dayRange(calendar: Calendar): Pair<Long, Long> {
    setStartOfDay(calendar)
    val start = calendar.timeInMillis
    setEndOfDay(calendar)
    return start to calendar.timeInMillis
}

/** The locale's week holding the calendar's date, from its first to its last millisecond. */
fun weekRange(calendar: Calendar): Pair<Long, Long> {
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    setStartOfDay(calendar)
    val start = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_YEAR, 6)
    setEndOfDay(calendar)
    return start to calendar.timeInMillis
}

fun collapse(view: View) = Checks.collapse(view)

fun resetProgress(progressBar: ProgressBar) {
    progressBar.progress = 0
}

/** Navigates unless the current destination has no such action (a repeated tap). */
fun navigateSafe(navController: NavController, directions: NavDirections) {
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
