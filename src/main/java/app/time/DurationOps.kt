package app.time

import kotlin.time.Duration

/** Sums of kotlin.time durations in their raw form, for Duration2. */
object DurationOps {
    @JvmStatic
    @JvmName("plus")
    fun plus(first: Duration, second: Duration): Duration = first + second
}
