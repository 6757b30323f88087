package timeformat

/** Clock patterns in the 24-hour and 12-hour forms. */
enum class TimePattern(val pattern24: String, val pattern12: String) {
    HOURS_MINUTES("HH:mm", "h:mm a"),
}
