package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** This calendar's time as text in the given pattern, in the default locale. */
fun Calendar.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(time)
