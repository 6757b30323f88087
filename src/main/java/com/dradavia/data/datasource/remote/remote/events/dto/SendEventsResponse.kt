/*
 * Response body listing the events the server returns after an upload.
 */
package com.dradavia.data.datasource.remote.remote.events.dto

import androidx.annotation.Keep

@Keep
data class SendEventsResponse(
    val events: List<RemoteEventDto>
)
