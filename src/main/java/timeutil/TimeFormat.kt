@file:JvmName("TimeFormat")

package timeutil

import timeformat.TimePattern
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time plus the given whole hours, e.g. the start (0) and the end (1) of an hour's bucket. */
fun formatTime(pattern: TimePattern, is24Hour: Boolean, time: Long, plusHours: Int): String =
    SimpleDateFormat(if (is24Hour) pattern.pattern24 else pattern.pattern12, Locale.getDefault())
        .format(Date(time + plusHours * 3_600_000L))
