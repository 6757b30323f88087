package app.result

/** The loading state of a [Result]: the work has started and its outcome is not known yet. */
object ReportDismissed : Result()
