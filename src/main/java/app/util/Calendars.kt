package app.util

import app.display.Checks
import java.util.Calendar

/** This time (epoch milliseconds) as a Calendar in the default zone. */
fun Long.toCalendar(): Calendar = Checks.toCalendar(this)
