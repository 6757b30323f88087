package daterange

/**
 * The kind of range picked on home: a day (All), a week, a month, a year, or chosen days.
 */
sealed class PeriodType

object PeriodAll : PeriodType()

object PeriodWeek : PeriodType()

object PeriodMonth : PeriodType()

object PeriodYear : PeriodType()

object PeriodDays : PeriodType()
