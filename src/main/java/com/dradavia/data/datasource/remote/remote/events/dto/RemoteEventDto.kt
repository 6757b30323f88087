/*
 * Server-reported event count for one sensor, metric and time, whose timestamp string converts to
 * epoch milliseconds.
 */
package com.dradavia.data.datasource.remote.remote.events.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Keep
data class RemoteEventDto(
    // timestamp is in format 2023-05-02T00:00:00
    @b_2("time") val timestamp: String,
    @b_2("sensor") val sensor: String?,
    @b_2("metric") val metric: String,
    @b_2("count") val count: Int
) {
    companion object {
        private val dateTimeFormatter = DateTimeFormatter
            // format needs to match the parsed string of timestamp
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            .withZone(ZoneId.systemDefault())
    }

    /**
     * Reparsed on each access; lacking an offset, the text is read in the device's zone, so equal
     * strings give different millis across zones, and other formats throw.
     */
    val timestampInLong: Long
        get() = Instant
            .from(dateTimeFormatter.parse(timestamp))
            .toEpochMilli()
}
