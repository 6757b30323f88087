package app.time

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Text of a duration in the raw form Duration2.elapsedSince returns (kotlin.time's encoding: the
 * value shifted left by one, low bit 0 for nanoseconds and 1 for milliseconds), e.g. "1.5ms".
 */
object DurationText {
    @JvmStatic
    fun format(raw: Long): String {
        val value = raw shr 1
        return (if (raw and 1L == 0L) value.nanoseconds else value.milliseconds).toString()
    }
}
