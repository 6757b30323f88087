package datetime

/** The clock the user repository reads (the device's). */
class DateTimeProvider
