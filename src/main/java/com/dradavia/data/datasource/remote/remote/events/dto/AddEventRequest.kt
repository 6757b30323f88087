/*
 * Request body pairing one device ID with a batch of events to send.
 */
package com.dradavia.data.datasource.remote.remote.events.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AddEventRequest(
    @b_2("device_id") val deviceId: String,
    val events: List<PostEventDTO>
)
