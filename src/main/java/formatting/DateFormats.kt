package formatting

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /** Full local date and time, for log lines. */
    @JvmStatic
    fun logFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
}
