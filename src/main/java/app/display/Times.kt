package app.display

import java.time.LocalTime

/** The time of day of these epoch millis in the device's zone. */
fun Long.toLocalTime(): LocalTime = Checks.toLocalTime(this)
