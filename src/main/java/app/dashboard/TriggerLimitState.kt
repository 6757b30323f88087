package app.dashboard

/** How many triggers are logged in the range, and whether that reaches the limit. */
data class TriggerLimitState(val count: Int, val limitReached: Boolean)
